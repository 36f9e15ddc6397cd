/*
 * Exposes a nullable authorization token for a payment gateway.
 */
package app.model

interface PaymentGateway {
    val authToken: String?
}
