/*
 * Builds a dialog that offers to switch the host activity's bottom navigation to the coupon tab,
 * with a cancel button beside it. It also logs a Firebase screen view each time it resumes.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.app.Dialog
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.databinding.NoticeScrollBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment
import jp.co.lorrovia.presentation.scenes.MainActivity

class CouponIssueDialog : AnalyticsDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        return LdiDialogBuilder(activity, 0).apply {
            setHeaderIcon(R.string.my_box_dialog_coupons_issue_title, R.drawable.ic_common_barcode)
            setContentBinding(DataBindingUtil.inflate<NoticeScrollBinding>(activity.layoutInflater, R.layout.dialog_my_box_coupons_issue, null, false))
            // The cast requires the host to be MainActivity; any other host throws
            // ClassCastException when the button is tapped.
            setPositiveButton(R.string.my_box_dialog_coupons_issue_button) { _, _ ->
                (requireActivity() as MainActivity).selectBottomNavItem(R.id.nav_coupon)
            }
            setNegativeButton(R.string.dialog_btn_cancel, null)
        }.create()
    }

    /**
     * Runs on every resume, so returning to the dialog logs another screen view.
     */
    override fun onResume() {
        super.onResume()
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ConfBatchScreenLogger)
    }

    companion object
}
