/*
 * Wraps an ErrorBody as a sealed rejected or unknown rejection. It reads the code, code string and
 * message once at construction and returns those stored values afterwards.
 */
package clickcollect

import app.error.ErrorBody

sealed class PaymentRejection(from: ErrorBody) : ErrorBody {
    private val message: String = from.resultCodeString
    private val code: Int = from.resultCode
    override val resultCode: Int get() {
        return code
    }

    override val resultCodeString: String get() {
        return message
    }

    private val detail: String? = from.errorMessage
    override val errorMessage: String? get() {
        return detail
    }

    class RejectedPayment(from: ErrorBody) : PaymentRejection(from)

    class UnknownRejection(from: ErrorBody) : PaymentRejection(from)

    companion object {

    }
}
