/*
 * Dialog shown after a trial coupon is issued: it builds a dialog with a header icon, an inflated
 * content layout and a single OK button, and on each resume logs a screen_view event for the
 * coupon carried in the host activity's intent.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import app.dialog4.LdiDialogBuilder
import android.app.Dialog
import android.os.Bundle
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BigCircleIconBinding as DialogCouponIssueCompletionBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

/**
 * クーポン発行完了ダイアログ
 */
class TrialCouponCompletionDialogFragment : AnalyticsDialogFragment() {

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        return LdiDialogBuilder(activity, 0).apply {
            setHeaderIcon(
                R.string.coupon_issue_completion_title,
                R.drawable.ic_common_barcode
            )
            setContentBinding(DialogCouponIssueCompletionBinding.inflate(activity.layoutInflater))
            setPositiveButton(R.string.dialog_btn_ok, null)
        }.create()
    }

    override fun onResume() {
        super.onResume()
        // The coupon comes from the activity intent's COUPON extra; when it is absent the item is
        // null and the coupon name is sent as an empty string.
        val item = activity?.intent?.getParcelableExtra<TrialCouponItem>("COUPON")
        // Because this runs in onResume, coming back to the dialog logs another screen view.
        sendFirebaseAnalyticsEvent("screen_view", TrialCouponScreenViewLambda(item))
    }
}
