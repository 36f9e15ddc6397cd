/*
 * Carries an ErrorBody's result code string, numeric code and error message, each read once from
 * source at construction. ErrorResult, SuccessResult and CancelResult only tag the outcome and add
 * no fields.
 */
package clickcollect

import app.error.ErrorBody

abstract class PointResultWithCode(source: ErrorBody) : ErrorBody {

    override val resultCodeString: String = source.resultCodeString
    override val resultCode: Int = source.resultCode

    class ErrorResult(source: ErrorBody) : PointResultWithCode(source)

    class SuccessResult(source: ErrorBody) : PointResultWithCode(source)

    class CancelResult(source: ErrorBody) : PointResultWithCode(source)

    override val errorMessage: String? = source.errorMessage

    companion object
}
