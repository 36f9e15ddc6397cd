/*
 * Immutable pairing of a gateway code with a transaction ID.
 */
package app.model

data class RPayPaymentReservedInfo(
    val gatewayCode: String,
    val transactionId: String
)
