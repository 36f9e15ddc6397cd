/*
 * Turns a chosen payment method into what its confirmation row shows: a name resource, a logo URL,
 * a logo visibility and a notice text. Credit card is the only method without a logo. Its URL is
 * null, its visibility is computed from false, and it gets its own card notice. The other three
 * methods share the app-payment notice.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import clickcollect.PaymentMethod
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartConfirmationPaymentMethodUiModel(
        val paymentMethodName: TextUiModel,
        val logoVisibility: Int,
        val logoUrl: String?,
        val paymentMethodNotice: TextUiModel) {
    constructor(
            type: PaymentMethod
    ) : this(
            paymentMethodName = when (type) {
                // Each when covers exactly these four PaymentMethod values without an else. A new
                // value therefore fails to compile until every branch here handles it.
                PaymentMethod.CREDIT_CARD -> {
                    TextUiModel(R.string.click_and_collect_cart_credit_card)
                }
                PaymentMethod.AU_PAY -> {
                    TextUiModel(R.string.click_and_collect_cart_au_pay)
                }
                PaymentMethod.D_PAYMENT -> {
                    TextUiModel(R.string.click_and_collect_cart_d_payment)
                }
                PaymentMethod.PAYPAY -> {
                    TextUiModel(R.string.click_and_collect_cart_pay_pay)
                }
            },
            logoVisibility = (type != PaymentMethod.CREDIT_CARD).toVisibility(),
            logoUrl = when (type) {
                PaymentMethod.CREDIT_CARD -> {
                    // クレジットカードは画像が設定されない
                    null
                }
                PaymentMethod.AU_PAY -> {
                    "https://www.conveni.example/app/app-info/logo_calbeza.png"
                }
                PaymentMethod.D_PAYMENT -> {
                    "https://www.conveni.example/app/app-info/logo_dbarai.png"
                }
                PaymentMethod.PAYPAY -> {
                    "https://www.conveni.example/app/app-info/logo_paypay.png"
                }
            },
            paymentMethodNotice = if (type == PaymentMethod.CREDIT_CARD) {
                // Only credit card reaches this notice. Every other method falls through to the
                // app notice.
                TextUiModel(R.string.click_and_collect_cart_confirmation_payment_method_credit_card_notice)
            } else {
                TextUiModel(R.string.click_and_collect_cart_confirmation_payment_method_app_notice)
            })

    companion object
}
