package result

import app.error.ErrorBody

/**
 * Reads code, code string and message from the body once; later calls return these stored values,
 * not the body's current ones.
 */
abstract class ResultBase(body: ErrorBody) : ErrorBody {
    private val resultCode: Int
    private val resultCodeString: String
    private val errorMessage: String?

    init {
        resultCodeString = body.getResultCodeString()
        resultCode = body.getResultCode()
        errorMessage = body.getErrorMessage()
    }

    override fun getResultCode(): Int {
        return resultCode
    }

    override fun getErrorMessage(): String? {
        return errorMessage
    }

    override fun getResultCodeString(): String {
        return resultCodeString
    }

    class Primary(source: ErrorBody) : ResultBase(source)

    companion object

    class Secondary(source: ErrorBody) : ResultBase(source)
}
