/*
 * Handles a submit press on the cart view model: it emits creditCardEvent with payment analytics
 * data when basket, input, payment type and group data are all present, then validates the input,
 * emitting loadingEvent on success or errorEvent on failure.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.utils.Event2

class SubmitClickedReference(private val receiver: VelraLixCartViewModel) : () -> Unit {

    override fun invoke() {
        val basketItems = receiver.basketItems.value
        val inputData = receiver.cartInput.value
        val reserveModel = receiver.reserveModel.getOrder()
        val paymentMethodValue = if (basketItems != null && inputData != null) {
            val paymentType = inputData.paymentType
            // Group id and name are read only once a payment type exists; any missing piece makes
            // the value null, and no event is sent.
            val groupId = if (paymentType != null) reserveModel?.groupId else null
            val groupName = if (groupId != null) reserveModel?.title else null
            if (paymentType != null && groupId != null && groupName != null) {
                VelraLixCartFirebaseAnalyticsPaymentMethodValue(basketItems, paymentType, groupId, groupName)
            } else {
                null
            }
        } else {
            null
        }
        // This is emitted before validation, so it fires even when validation later fails.
        paymentMethodValue?.also {
            receiver.creditCardEvent.value = Event2(it)
        }

        runCatching {
            // A null input throws IllegalStateException here, which is reported through
            // errorEvent.
            checkNotNull(receiver.cartInput.value) {
                "実装誤り。入力情報無しでボタンは押せない"
            }.apply {
                validate()
            }
        }.onSuccess {
            receiver.loadingEvent.value = Event2(true)
        }.onFailure {
            receiver.errorEvent.value = Event2(it as Exception)
        }
    }

}
