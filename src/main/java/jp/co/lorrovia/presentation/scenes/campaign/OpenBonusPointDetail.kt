/*
 * Opens the bonus point detail screen for one eligibility item. It acts as a (CouponEligibility)
 * -> Unit callback tied to the campaign fragment.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.content.Intent
import app.coupon.state.CouponEligibility
import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailActivity

class OpenBonusPointDetail(private val fragment: CampaignFragment) : (CouponEligibility) -> Unit {

    override fun invoke(bonusPointItem: CouponEligibility) {
        // This throws at call time if the fragment has no host activity, so it should run only
        // while the fragment is attached.
        fragment.requireActivity().let { activity ->
            activity.startActivity(
                Intent(activity, BonusPointDetailActivity::class.java)
                    .putExtra("BUNDLE_BONUS_POINT_ITEM", bonusPointItem)
            )
        }
    }
}
