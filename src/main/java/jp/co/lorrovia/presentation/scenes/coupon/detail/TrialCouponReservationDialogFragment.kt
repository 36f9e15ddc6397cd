/*
 * Completion dialog for reserving a trial coupon: it logs a screen-view event through
 * CompletionAnalyticsLambda on each resume and binds its layout to the detail view model, with a
 * single OK button.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics.Event
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponDetailBinding3 as DialogCouponReservationCompletionBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class TrialCouponReservationDialogFragment : AnalyticsDialogFragment() {

    companion object {}

    override fun onResume() {
        super.onResume()
        // The name comes from the activity's COUPON extra; without that extra an empty name is
        // logged.
        val coupon = activity?.intent?.getParcelableExtra<TrialCouponItem>("COUPON")
        val couponName = coupon?.title ?: ""

        logEvent(Event.SCREEN_VIEW, CompletionAnalyticsLambda(couponName))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // A ViewModelProvider scoped to the activity returns the same TrialCouponDetailViewModel
        // instance that the activity's other users get, so the dialog shows that screen's current
        // state.
        val model = ViewModelProvider(activity).get(TrialCouponDetailViewModel::class.java)
        val builder = LdiDialogBuilder(activity, 0)
        builder.setHeaderIcon(R.string.coupon_detail_reservation_completion_title, R.drawable.ic_common_mybox)
        val binding = DialogCouponReservationCompletionBinding.inflate(activity.layoutInflater)
        binding.viewModel = model
        // LiveData in the layout follows this dialog's lifecycle, not the activity's.
        binding.lifecycleOwner = this
        builder.setContentBinding(binding)
        builder.setPositiveButton(R.string.dialog_btn_ok, null)
        return builder.create()
    }
}
