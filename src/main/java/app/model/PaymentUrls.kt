/*
 * Groups an auth token with return, cancel and error URLs, all nullable.
 */
package app.model

interface PaymentUrls {
    val authToken: String?
    val returnUrl: String?
    val cancelUrl: String?
    val errorUrl: String?
}
