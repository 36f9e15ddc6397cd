/*
 * Maps the payment method chosen in the bottom sheet to the app model's PaymentMethod and logs a
 * Firebase select_content event for that choice. It then starts checkout on the cart view model.
 * Checkout gets the hosting activity as its SelfPayNavigationPolicy, along with the chosen type
 * and the user's address and memo.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayNavigationPolicy
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel.PaymentMethod.CreditCard
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel.PaymentMethod.LinePay
import jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel.PaymentMethod.RakutenPay
import kotlinx.coroutines.launch
import app.model.PaymentMethod

internal class PaymentTypeSelectHandler(
    private val fragment: SelfPayCartFragment
) : (PaymentBottomSheetViewModel.PaymentMethod) -> Unit {
    override fun invoke(paymentMethod: PaymentBottomSheetViewModel.PaymentMethod) {
        // The when has no else branch, so it must cover every bottom-sheet method; a new method
        // needs a new branch here and an analytics handler.
        val paymentType = when (paymentMethod) {
            RakutenPay -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, RakutenPaySelectAnalyticsHandler)
                PaymentMethod.RAKUTEN_PAY
            }
            LinePay -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, LinePaySelectAnalyticsHandler)
                PaymentMethod.LINE_PAY
            }
            CreditCard -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, CreditCardSelectAnalyticsHandler)
                PaymentMethod.CREDIT_CARD
            }
        }
        // By this point the analytics event has already been logged, even if the memo check below
        // stops checkout.
        val model = fragment.cartViewModel
        // Throws ClassCastException if the hosting activity does not implement
        // SelfPayNavigationPolicy.
        val deviceStatus = fragment.requireActivity() as SelfPayNavigationPolicy
        val userData = model.userData
        // Nothing is started while the memo is missing
        val memo = userData.memo ?: return
        val address = userData.address
        // The view model serves as the CoroutineScope, so checkout runs asynchronously and invoke
        // returns at once.
        model.launch {
            model.checkOutPayment(deviceStatus, paymentType, address, memo)
        }
    }
}
