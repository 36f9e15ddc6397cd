/*
 * Navigates to the select-stamp screen with the BelveTixStore and the current campaign's rewards.
 * If the fragment has no view, nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.os.Bundle
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import app.analytics.BelveTixStore

internal class NavigateToSelectStampAction(private val fragment: BelveTixCheckInStoreFragment) : (BelveTixStore) -> Unit {
    override fun invoke(getStampValues: BelveTixStore) {
        fragment.view?.let { Navigation.findNavController(it) }?.navigate(
            R.id.action_belveTixCheckInStoreFragment_to_belveTixSelectStampFragment,
            Bundle().apply {
                // Rewards are copied into an ArrayList, which putSerializable accepts. With no
                // campaign, this key holds null.
                putSerializable(
                    "BUNDLE_DESIGNATED_CHARACTER_LIST",
                    fragment.viewModel.belveTixCampaign?.getRewards()?.let(::ArrayList)
                )
                putSerializable("BUNDLE_GET_STAMP_VALUES", getStampValues)
            }
        )
    }
}
