/*
 * Serializable payment outcome whose receipt code, transaction ID and status are all non-null.
 */
package app.model

import java.io.Serializable

interface PaymentResult : Serializable {
    val receiptCode: String
    val transactionId: String
    val status: String
}
