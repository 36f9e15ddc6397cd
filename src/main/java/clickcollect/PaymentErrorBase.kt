package clickcollect

import app.error.ErrorBody

/**
 * Code, code string and message are read once from the given ErrorBody at construction.
 */
sealed class PaymentErrorBase(from: ErrorBody) : ErrorBody {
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

    class TimeoutError(from: ErrorBody) : PaymentErrorBase(from)

    class NetworkError(from: ErrorBody) : PaymentErrorBase(from)

    companion object {

    }
}
