/*
 * Enumerates the three payment methods the app distinguishes between.
 */
package app.model

enum class PaymentMethod {
    RAKUTEN_PAY,
    CREDIT_CARD,
    LINE_PAY
}
