/*
 * Captures an ErrorBody's result code string, numeric code and error message at construction;
 * SuccessResult is its only subclass.
 */
package clickcollect

import app.error.ErrorBody

abstract class PointResultWithDetail(source: ErrorBody) : ErrorBody {

    override val resultCodeString: String = source.resultCodeString
    override val resultCode: Int = source.resultCode

    class SuccessResult(source: ErrorBody) : PointResultWithDetail(source)

    override val errorMessage: String? = source.errorMessage

    companion object
}
