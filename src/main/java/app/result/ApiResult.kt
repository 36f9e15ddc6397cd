/*
 * Wraps an ErrorBody in one of four error categories. It copies the code, code string and message
 * at construction, so later changes to the source body are not seen.
 */
package app.result

import app.error.ErrorBody

sealed class ApiResult(
    errorBody: ErrorBody
) : ErrorBody {
    override val resultCode: Int = errorBody.resultCode
    override val resultCodeString: String = errorBody.resultCodeString
    override val errorMessage: String? = errorBody.errorMessage

    class Unauthorized(errorBody: ErrorBody) : ApiResult(errorBody)

    class NetworkError(errorBody: ErrorBody) : ApiResult(errorBody)

    class Timeout(errorBody: ErrorBody) : ApiResult(errorBody)

    class ServerError(errorBody: ErrorBody) : ApiResult(errorBody)

    companion object
}
