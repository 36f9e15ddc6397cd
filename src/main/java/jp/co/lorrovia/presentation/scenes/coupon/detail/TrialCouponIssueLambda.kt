/*
 * When an issue tap arrives for a trial coupon item, logs a select_content event and then shows
 * the issue confirmation dialog as a child of the detail fragment.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import androidx.core.os.bundleOf
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

internal class TrialCouponIssueLambda(private val fragment: TrialCouponDetailFragment) : (TrialCouponItem) -> Unit {
    override fun invoke(item: TrialCouponItem) {
        fragment.sendFirebaseAnalyticsEvent("select_content") {
            PushModuleHelper.putTwoParams(
                this,
                "\$this\$sendFirebaseAnalyticsEvent",
                "content_type",
                "coupon_otameshi_detail",
                "item_id",
                "bcd_btn",
            )

            // A null title is logged as an empty coupon_name.
            param("coupon_name", item.title.orEmpty())
        }
        TrialCouponIssueConfirmDialogFragment().apply {
            // The dialog is shown on childFragmentManager, so its fragment result under
            // REQUEST_ISSUE reaches listeners registered on the detail fragment's
            // childFragmentManager, not on the fragment's parent manager.
            arguments = bundleOf(
                "DISCOUNT" to item.isUsed,
                "ARG_REQUEST_KEY" to "REQUEST_ISSUE"
            )
        }.let {
            it.show(fragment.childFragmentManager, "issue")
        }
    }
}
