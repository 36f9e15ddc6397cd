/*
 * Completion details of a payment, namely receipt code, time, amount and signature, all nullable.
 */
package app.model

interface PaymentStatus {
    val receiptCode: String?
    val completedTime: Long?
    val amount: Long?
    val signature: String?
}
