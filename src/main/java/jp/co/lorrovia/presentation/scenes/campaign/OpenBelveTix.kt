/*
 * Opens the BelveTix screen for a chosen campaign. It serves as a plain (BelveTix) -> Unit
 * callback bound to the campaign fragment, and sends the campaign as an Intent extra.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixActivity
import app.analytics.BelveTix

class OpenBelveTix(private val fragment: CampaignFragment) : (BelveTix) -> Unit {

    override fun invoke(campaign: BelveTix) {
        fragment.requireActivity().let { activity ->
            activity.startActivity(
                Intent(activity, BelveTixActivity::class.java)
                    .putExtra("BUNDLE_CAMPAIGN", campaign)
            )
        }
    }
}
