/*
 * Confirms the payment through the view model's repository and posts the outcome as a one-shot
 * event: true on success, or the exception on failure.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import jp.co.lorrovia.utils.Event2

internal suspend fun SelfPayCartCoroutine(model: SelfPayCartViewModel) {
    runCatching {
        model.repository.confirmPayment()
    }.onSuccess {
        model.booleanEvent.value = Event2(true)
    }.onFailure {
        model.exceptionEvent.value = Event2(it as Exception)
    }
}
