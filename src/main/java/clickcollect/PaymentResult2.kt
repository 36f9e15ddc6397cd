/*
 * Holds an optional redirect URL and an optional payment date, with equality and hashing over both
 * fields.
 */
package clickcollect

import java.time.OffsetDateTime

class PaymentResult2(redirectUrl: String?, paymentDate: OffsetDateTime?) {

    val paymentDate: OffsetDateTime?
    val redirectUrl: String?

    init {
        this.paymentDate = paymentDate
        this.redirectUrl = redirectUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentResult2) return false
        if (paymentDate != other.paymentDate) return false
        if (redirectUrl != other.redirectUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so a missing date or URL contributes 0
        // to the hash.
        var result = paymentDate.hashCode()
        result = 31 * result + redirectUrl.hashCode()
        return result
    }

    /**
     * Prints as VelraLixPaymentResult, not as PaymentResult2.
     */
    override fun toString(): String {
        // A null field prints as the text "null".
        return "VelraLixPaymentResult(paymentDate=" + paymentDate + ", redirectUrl=" + redirectUrl + ')'
    }
}
