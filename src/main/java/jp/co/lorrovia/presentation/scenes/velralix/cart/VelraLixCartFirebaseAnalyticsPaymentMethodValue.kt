/*
 * Holds the non-null basket items, payment type, group id and group name that payment-method
 * analytics events are built from.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import clickcollect.PaymentMethod
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

/**
 * Firebase Analyticsで利用
 */
data class VelraLixCartFirebaseAnalyticsPaymentMethodValue(
    val basketItems: List<VelraLixBasketItem>,
    val paymentType: PaymentMethod,
    val groupId: String,
    val groupName: String
) {
    companion object
}
