/*
 * Builds a confirmation dialog that cannot be cancelled and shows a point value and a
 * PointSpecialCouponDetailUiModel, both read from the fragment arguments. The positive button goes
 * to DialogResultClickListener with the value 1, and the negative button has no listener. A
 * screen_view event is logged on every resume.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PointSpecialCouponDetailBinding as DialogPointSpecialCouponIssueConfirmationBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

/**
 * ポイント特別クーポン発行確認ダイアログです。
 */
class PointSpecialCouponConfirmDialog : AnalyticsDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and touches outside the dialog do not dismiss it.
        isCancelable = false
        val activity = requireActivity()

        val builder = LdiDialogBuilder(activity, 0)
        builder.setHeaderIcon(
            R.string.coupon_issue_confirmation_title,
            R.drawable.ic_common_barcode
        )

        // コンテンツ
        val binding = DialogPointSpecialCouponIssueConfirmationBinding.inflate(activity.layoutInflater)
        // The fallback 8 applies only when arguments is null; if arguments exist but lack
        // DISCOUNT, getInt yields 0.
        binding.pointValue = arguments?.getInt("DISCOUNT") ?: 8
        // This is null when arguments or the UI_MODEL entry is missing.
        binding.specialCouponDetail = arguments?.getParcelable<PointSpecialCouponDetailUiModel>("UI_MODEL")
        builder.setContentBinding(binding)

        // ボタン
        builder.setPositiveButton(R.string.dialog_btn_ok, DialogResultClickListener(this, 1))
        builder.setNegativeButton(R.string.dialog_btn_cancel, null)

        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "coupon_dialog_special_otameshi_bcd_confirm")
        }
    }

    companion object
}
