/*
 * Read-only card contract; every property is nullable, so any may be absent.
 */
package app.captcha.base

interface CardInfo {
    val cardName: String?
    val cardNumber: String?
    val cardCode: String?
    val expiryDate: String?
    val holderName: String?
    val isActive: Boolean?
    val issuer: String?
    val status: String?
    val cardId: String?
}
