/*
 * Logs two analytics events in order for a chosen payment method: SELECT_CONTENT filled by
 * CartConfirmButtonAnalytics, then ADD_PAYMENT_INFO filled by CartPaymentAnalytics from the given
 * value and fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics

class PaymentMethodSelectedHandler(private val fragment: VelraLixCartFragment) : (VelraLixCartFirebaseAnalyticsPaymentMethodValue) -> Unit {

    override fun invoke(p1: VelraLixCartFirebaseAnalyticsPaymentMethodValue) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            { CartConfirmButtonAnalytics(this) }
        )
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.ADD_PAYMENT_INFO,
            { CartPaymentAnalytics(p1, fragment)(this) }
        )
    }

}
