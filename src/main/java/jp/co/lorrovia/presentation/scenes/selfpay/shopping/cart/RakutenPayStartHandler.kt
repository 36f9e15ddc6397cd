/*
 * Starts a payment for a reserved payment through the pay SDK's PaymentIntentProvider and then
 * moves the cart to the in-progress screen. It builds a PaymentRequest from the reservation's
 * gateway code and transaction id. The request also carries a PendingIntent that reopens
 * SelfPayShoppingActivity with the PAYMENT_COMPLETE action, so the outcome is delivered to that
 * activity.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingActivity
import jp.co.valvilio.pay.sdk.PaymentIntentProvider
import jp.co.valvilio.pay.sdk.PaymentRequest
import app.model.RPayPaymentReservedInfo

internal class RakutenPayStartHandler(private val fragment: SelfPayCartFragment) :
    (RPayPaymentReservedInfo) -> Unit {
    override fun invoke(reservedInfo: RPayPaymentReservedInfo) {
        // Returns when the cart is no longer the current destination, so the payment screen is not
        // launched twice and the final navigate does not fail.
        if (fragment.navController.currentDestination?.id != R.id.SelfPayCartFragment) return
        val gatewayCode = reservedInfo.gatewayCode
        val paymentIntentProvider = PaymentIntentProvider.Factory(fragment.requireContext()).create()
        // FLAG_MUTABLE lets the app that sends this intent fill in extras. With request code 0, a
        // later call with an equal Intent gets the same PendingIntent.
        val resultIntent = PendingIntent.getActivity(
            fragment.requireContext(),
            0 /* requestCode */,
            Intent(fragment.requireContext(), SelfPayShoppingActivity::class.java)
                .setAction("rakuten.pay.sdk.intent.action.PAYMENT_COMPLETE"),
            PendingIntent.FLAG_MUTABLE
        )
        val requestBuilder = PaymentRequest.Builder()
        requestBuilder.gatewayCode = gatewayCode
        requestBuilder.transactionId = reservedInfo.transactionId
        requestBuilder.resultIntent = resultIntent
        // Checks run after the builder is filled. An empty or null gateway code or transaction id
        // throws IllegalArgumentException out of invoke before anything is launched.
        if (TextUtils.isEmpty(gatewayCode)) {
            throw IllegalArgumentException("Gateway code not set")
        }
        if (TextUtils.isEmpty(requestBuilder.transactionId)) {
            throw IllegalArgumentException("Transaction id not set")
        }
        if (requestBuilder.resultIntent == null) {
            throw IllegalArgumentException("Result intent not set")
        }
        val paymentRequest = PaymentRequest(requestBuilder)
        // If no activity can handle the payment intent, the handler returns quietly and the user
        // stays on the cart.
        try {
            fragment.startActivity(paymentIntentProvider.createPaymentIntent(paymentRequest))
        } catch (e: ActivityNotFoundException) {
            return
        }
        // Runs only when the payment activity could be started.
        fragment.navController.navigate(R.id.action_selfPayCartFragment_to_RPayInProgressFragment)
    }
}
