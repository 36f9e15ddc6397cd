package clickcollect

import app.error.ErrorBody

/**
 * Like ResultBase but with no cancel outcome; fields are captured from source at construction.
 */
abstract class PointResultBase(source: ErrorBody) : ErrorBody {

    override val resultCodeString: String = source.resultCodeString
    override val resultCode: Int = source.resultCode

    class ErrorResult(source: ErrorBody) : PointResultBase(source)

    class SuccessResult(source: ErrorBody) : PointResultBase(source)

    /** Result code 9 of a stock status response. */
    class UnexpectedError(source: ErrorBody) : PointResultBase(source)

    /** Result code 99 of a stock status response. */
    class ParameterError(source: ErrorBody) : PointResultBase(source)

    override val errorMessage: String? = source.errorMessage

    companion object
}
