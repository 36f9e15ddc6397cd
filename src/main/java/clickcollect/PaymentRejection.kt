package clickcollect

import app.error.ErrorBody

/**
 * Code, code string and message are read once from the given ErrorBody at construction.
 */
sealed class PaymentRejection(from: ErrorBody) : ErrorBody {
    private val message: String = from.getResultCodeString()
    private val code: Int = from.getResultCode()
    override fun getResultCode(): Int {
        return code
    }

    override fun getResultCodeString(): String {
        return message
    }

    private val detail: String? = from.getErrorMessage()
    override fun getErrorMessage(): String? {
        return detail
    }

    class RejectedPayment(from: ErrorBody) : PaymentRejection(from)

    class UnknownRejection(from: ErrorBody) : PaymentRejection(from)

    companion object {

    }
}
