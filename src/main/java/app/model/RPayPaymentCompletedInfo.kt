/*
 * Immutable value holding a signature, gateway code, response code and timestamp, all non-null
 * strings.
 */
package app.model

data class RPayPaymentCompletedInfo(
    val signature: String,
    val gatewayCode: String,
    val responseCode: String,
    val timeStamp: String
)
