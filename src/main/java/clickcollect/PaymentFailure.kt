/*
 * Wraps an ErrorBody as one of five sealed payment failures. It reads the code, code string and
 * message once at construction and returns them unchanged.
 */
package clickcollect

import app.error.ErrorBody

sealed class PaymentFailure(from: ErrorBody) : ErrorBody {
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

    /**
     * Every subclass holds the same three values, so only the subclass type tells the cases apart.
     */
    class CancelledFailure(from: ErrorBody) : PaymentFailure(from)

    class DeclinedFailure(from: ErrorBody) : PaymentFailure(from)

    class ExpiredFailure(from: ErrorBody) : PaymentFailure(from)

    class TimeoutFailure(from: ErrorBody) : PaymentFailure(from)

    class UnknownFailure(from: ErrorBody) : PaymentFailure(from)

    companion object {

    }
}
