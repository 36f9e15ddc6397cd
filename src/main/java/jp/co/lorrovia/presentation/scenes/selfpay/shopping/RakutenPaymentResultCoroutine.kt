/*
 * Submits a completed Rakuten Pay payment to the repository and hands the result to
 * postCartValidation. Errors are routed the same way as in parseLinePayResult.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import app.error.ErrorBodyException
import jp.co.lorrovia.utils.Event2
import jp.co.valvilio.pay.sdk.PaymentResponse
import kotlinx.coroutines.CoroutineScope
import app.model.RPayPaymentCompletedInfo

internal suspend fun CoroutineScope.rakutenPaymentResult(
    viewModel: SelfPayShoppingViewModel,
    paymentId: String,
    paymentResult: PaymentResponse
) {
    try {
        // The payment id is sent as the order id, and the SDK response's signature, gateway code,
        // response code and timestamp fill RPayPaymentCompletedInfo in that order.
        val dst = viewModel.repository.submitPayment(
            orderId = paymentId,
            completedInfo = RPayPaymentCompletedInfo(
                paymentResult.signature,
                paymentResult.gatewayCode,
                paymentResult.responseCode,
                paymentResult.timestamp
            )
        )
        SelfPayShoppingViewModel.postCartValidation(viewModel, dst)
    } catch (e: ErrorBodyException) {
        // Result code 1 or 9 posts the exception to paymentMethodLiveData; every other code posts
        // Pair(true, e) to paymentResultLiveData.
        when (e.errorBody.resultCode) {
            1,
            9 -> {
                //支払いに失敗。
                viewModel.paymentMethodLiveData.value = Event2(e)
            }
            else -> {
                //支払いに失敗。
                viewModel.paymentResultLiveData.value = Event2(Pair(true, e))
            }
        }
    } catch (e: Exception) {
        // Exceptions other than ErrorBodyException, which is caught first, are posted to
        // errorLiveData.
        viewModel.errorLiveData.value = Event2(e)
    }
}
