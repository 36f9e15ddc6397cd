/*
 * Runs one cart checkout for the chosen payment method and reports the outcome only by posting
 * one-shot Event2 values to the view model's LiveData fields. It first checks the scene's
 * isHomeUpEnabled flag, then loads the basket items, then branches on paymentMethod. Each branch
 * reads a different scene flag to choose between a repository call and posting a fixed number to
 * numberEvent. The two branches that call the repository wrap the call with the loading flag and
 * send failures to handleError.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import app.error.WrappedException
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayNavigationPolicy
import jp.co.lorrovia.utils.Event2
import app.model.PaymentMethod
import app.model.RPayPaymentReservedInfo
import app.config2.PointCard

/**
 * 支払い方法ごとのカート決済処理
 */
internal class CartCheckoutLambda(
    private val scene: SelfPayNavigationPolicy,
    private val viewModel: SelfPayCartViewModel,
    private val paymentMethod: PaymentMethod,
    private val cartSummary: PointCard?,
    private val shopId: String
) {
    suspend fun invokeSuspend(): Unit {
        // When this flag is off, no basket is loaded and only an exceptionEvent carrying
        // WrappedException(0) is posted.
        if (!scene.isHomeUpEnabled) {
            viewModel.exceptionEvent.value = Event2(
                WrappedException(0)
            )
            return
        }
        // Loaded once before the branch, so the CREDIT_CARD path also waits for this call even
        // though it never uses the items, and a failure here is outside every try block.
        val basketItems = viewModel.repository.loadBasketItems()
        when (paymentMethod) {
            PaymentMethod.RAKUTEN_PAY -> {
                if (scene.allowsBackNavigation) {
                    try {
                        // loading is reset in the finally block, so it returns to false after
                        // success, after a caught exception and on cancellation alike.
                        viewModel.loading.value = true
                        val reservedInfo: RPayPaymentReservedInfo = viewModel.repository.prepareOrder(
                            basketItems = basketItems,
                            cartSummary,
                            shopId
                        )
                        viewModel.itemEvent.value = Event2(
                            reservedInfo
                        )
                    } catch (e: Exception) {
                        viewModel.handleError(e)
                    } finally {
                        viewModel.loading.value = false
                    }
                    return
                } else {
                    // Without the flag, no order is prepared and numberEvent receives 200 instead.
                    viewModel.numberEvent.value = Event2(
                        200
                    )
                    return
                }
            }
            PaymentMethod.CREDIT_CARD -> {
                if (scene.showsCloseButton) {
                    viewModel.finishEvent.value = Event2(
                        Unit
                    )
                } else {
                    // The card path makes no repository call: it posts either finishEvent or the
                    // number 100.
                    viewModel.numberEvent.value = Event2(
                        100
                    )
                }
                return
            }
            PaymentMethod.LINE_PAY -> {
                if (scene.showsToolbarTitle) {
                    try {
                        viewModel.loading.value = true
                        val paymentToken: String = viewModel.repository.createPaymentToken(
                            basketItems = basketItems,
                            cartSummary,
                            shopId
                        )
                        viewModel.messageEvent.value = Event2(
                            paymentToken
                        )
                    } catch (e: Exception) {
                        viewModel.handleError(e)
                    } finally {
                        viewModel.loading.value = false
                    }
                    return
                } else {
                    // As in the other branches, the fallback posts a fixed number, here 300, and
                    // makes no repository call.
                    viewModel.numberEvent.value = Event2(
                        300
                    )
                }
                return
            }
        }
    }
}
