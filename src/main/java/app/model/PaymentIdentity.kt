/*
 * Describes merchant and customer identifiers, either of which may be absent.
 */
package app.model

interface PaymentIdentity {
    val merchantId: String?
    val customerId: String?
}
