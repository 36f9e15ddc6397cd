package result

import app.error.ErrorBody

/**
 * Reads code, code string and message from the body once; later calls return these stored values,
 * not the body's current ones.
 */
abstract class ResultBase(body: ErrorBody) : ErrorBody {
    override val resultCodeString: String = body.resultCodeString
    override val resultCode: Int = body.resultCode
    override val errorMessage: String? = body.errorMessage

    /** The message to show for this result; the body's error message. */
    val detail: String?
        get() = errorMessage

    class Primary(source: ErrorBody) : ResultBase(source)

    companion object

    class Secondary(source: ErrorBody) : ResultBase(source)

    /** A body wrapped without a message of its own; shown with the generic retry text. */
    class ResultWrapper(source: ErrorBody) : ResultBase(source)

    /** A copy of the body's result whose own message (detail) is shown as it is. */
    class ResultCopy(source: ErrorBody) : ResultBase(source)
}
