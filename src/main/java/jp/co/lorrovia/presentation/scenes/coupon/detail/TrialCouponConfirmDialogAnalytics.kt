/*
 * Fills screen-view parameters for the trial coupon confirm dialog, reading the coupon name from
 * the dialog's own arguments when the builder runs.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

internal class TrialCouponConfirmDialogAnalytics(
    private val dialog: TrialCouponConfirmDialogFragment) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        // Param：coupon_dialog_otameshi_confirm
        param(FirebaseAnalytics.Param.SCREEN_NAME, "coupon_dialog_otameshi_confirm")
        // Param：クーポン名
        val couponItem = dialog.arguments?.getParcelable<TrialCouponItem>("COUPON")
        param("coupon_name", couponItem?.title ?: "")
    }
}
