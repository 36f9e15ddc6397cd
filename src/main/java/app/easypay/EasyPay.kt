/*
 * Holds a payment option whose type comes from easyPayNo, or NONE otherwise.
 */
package app.easypay

import app.payment.PaymentType

data class EasyPay (
    val easyPayNo: String,
    val dispOrder: Int,
    val payName: String
) {
    val type = PaymentType.byCode[easyPayNo] ?: PaymentType.NONE
}
