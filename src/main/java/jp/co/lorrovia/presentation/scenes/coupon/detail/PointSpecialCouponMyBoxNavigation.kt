/*
 * Handles a MyBox tap: logs a select_content event, finishes the host activity, then navigates to
 * the MyBox activity through the view's NavController.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

internal class PointSpecialCouponMyBoxNavigation(
    private val fragment: PointSpecialCouponDetailFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, PointSpecialCouponMyboxClickEvent)
        fragment.activity?.finish()
        // With no fragment view, the event is still logged and the activity finished, but no
        // navigation happens.
        fragment.view?.let { view -> Navigation.findNavController(view).navigate(R.id.action_global_myBoxActivity) }
    }
}
