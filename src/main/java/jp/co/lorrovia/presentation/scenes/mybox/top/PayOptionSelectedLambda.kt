/*
 * Handles a pay option tap. It first logs a select-content event whose item id depends on the
 * boolean, then shows a new payment methods bottom sheet on the parent fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsBottomSheet

internal class PayOptionSelectedLambda(private val fragment: MyBoxTopFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, PayOptionAnalyticsLambda(p1))
        PaymentMethodsBottomSheet().show(fragment.parentFragmentManager, PaymentMethodsBottomSheet.TAG)
    }
}
