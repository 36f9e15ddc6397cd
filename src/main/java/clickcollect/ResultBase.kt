/*
 * Carries an ErrorBody's result code string, numeric code and error message, read from source at
 * construction; ErrorResult, SuccessResult and CancelResult only tag the outcome.
 */
package clickcollect

import app.error.ErrorBody

abstract class ResultBase(source: ErrorBody) : ErrorBody {

    override val resultCodeString: String = source.resultCodeString
    override val resultCode: Int = source.resultCode

    class ErrorResult(source: ErrorBody) : ResultBase(source)

    class SuccessResult(source: ErrorBody) : ResultBase(source)

    class CancelResult(source: ErrorBody) : ResultBase(source)

    override val errorMessage: String? = source.errorMessage

    companion object
}
