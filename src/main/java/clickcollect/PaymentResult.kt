/*
 * Sealed set of payment outcomes. Each one wraps an ErrorBody whose code, code string and message
 * are read once at construction and returned unchanged. Callers tell outcomes apart only by
 * subclass type, for example with an exhaustive when. Adding a subclass therefore forces every
 * exhaustive when to handle it. OutOfStock is the only case that carries extra data.
 */
package clickcollect

import app.error.ErrorBody

sealed class PaymentResult(from: ErrorBody) : ErrorBody {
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

    class Success(from: ErrorBody) : PaymentResult(from)

    class Pending(from: ErrorBody) : PaymentResult(from)

    class Cancelled(from: ErrorBody) : PaymentResult(from)

    class Refused(from: ErrorBody) : PaymentResult(from)

    class Expired(from: ErrorBody) : PaymentResult(from)

    class Failed(from: ErrorBody) : PaymentResult(from)

    class TimedOut(from: ErrorBody) : PaymentResult(from)

    class Unknown(from: ErrorBody) : PaymentResult(from)

    class Authorized(from: ErrorBody) : PaymentResult(from)

    class Captured(from: ErrorBody) : PaymentResult(from)

    class Voided(from: ErrorBody) : PaymentResult(from)

    class Refunded(from: ErrorBody) : PaymentResult(from)

    class Rejected(from: ErrorBody) : PaymentResult(from)

    /**
     * Keeps the list passed in as-is, with no copy and no check. An empty list is accepted, and if
     * the caller later changes a mutable list, the change shows through here.
     */
    class OutOfStock(from: ErrorBody, outOfStockProductCodes: List<String>) : PaymentResult(from) {
        val outOfStockProductCodes: List<String>

        init {
            this.outOfStockProductCodes = outOfStockProductCodes
        }
    }

    class Invalid(from: ErrorBody) : PaymentResult(from)

    class Unauthorized(from: ErrorBody) : PaymentResult(from)

    class Limited(from: ErrorBody) : PaymentResult(from)

    class Conflict(from: ErrorBody) : PaymentResult(from)

    companion object {

    }
}
