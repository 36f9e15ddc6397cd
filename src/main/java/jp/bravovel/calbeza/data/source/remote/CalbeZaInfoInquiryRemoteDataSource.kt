/*
 * Fetches CalbeZa info over HTTP, sending the default parameters merged with the fields of a
 * CalbeZaInfoInquiryRequest. The result is returned as a Result. calbeZaInfoInquiry builds the
 * parameter map on the IO dispatcher and passes it to sendRequest. sendRequest checks the HTTP
 * code, then branches on the API status. A request-hash status triggers one retry with a hash
 * rebuilt from the response date. A manipulation-check failure is reported as a Success whose
 * model has isManipulationResultSuccess set to false.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.CalbeZaInfoInquiryDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.CalbeZaTopScreenInquiryApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.CalbeZaInfoInquiryRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.response.CalbeZaInfoInquiryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import okhttp3.OkHttpClient
import retrofit2.Response

@ExperimentalSerializationApi
class CalbeZaInfoInquiryRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val calbeZaInfoInquiryApi: CalbeZaTopScreenInquiryApi
) : CalbeZaInfoInquiryDataSource {

    /**
     * The reSend flag limits hash-error recovery to a single retry, because the recursive call
     * passes true.
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false,
    ): Result<CalbeZaInfoInquiryModel> {

        return try {
            val apiResponse: Response<CalbeZaInfoInquiryResponse> =
                calbeZaInfoInquiryApi.CalbeZaTopScreenInquiryApi(ApiHelper.getUserAgent(), requestParameter)

            // Non-2xx responses return here, so neither the status branches nor the retry apply to
            // them.
            if (!apiResponse.isSuccessful()) {
                return Result.Error(Exception("HTTP status code: ${apiResponse.code()}"))
            }

            val apiStatus = ApiHelper.getApiStatus(apiResponse)
            AppLogger.d("x-api-status is $apiStatus")

            return if (apiStatus == SwallowStatusCode.SUCCESS.code) {
                apiResponse.body()?.let {
                    // On SUCCESS the body is converted with toModel(true). A missing body gives
                    // Result.Error, not an empty model.
                    Result.Success(it.toModel(true))
                } ?: Result.Error(Exception("response data null"))
            } else {
                when (apiStatus) {
                    SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code -> {
                        AppLogger.d("日付不正")
                        if (reSend) {
                            AppLogger.d("日付不正(2回目)")
                            Result.Error(Exception("invalid date"))
                        } else {
                            AppLogger.d("再送信")
                            val responseDate =
                                ApiHelper.getResponseDate(apiResponse)
                            val requestHash = ApiHelper.generateRequestHash(responseDate)

                            // This mutates the map built in calbeZaInfoInquiry, so the retry keeps
                            // both the defaults and the merged request fields and changes only
                            // requestHash.
                            requestParameter["requestHash"] = requestHash
                            sendRequest(requestParameter, true)
                        }
                    }
                    // The manipulation-check failure is deliberately a Success, so callers must
                    // inspect isManipulationResultSuccess. They cannot rely on Result.Error alone.
                    // The model's other fields take their constructor defaults.
                    SwallowStatusCode.INVALID_MANIPULATION_CODE.code -> {
                        AppLogger.d("改竄防止結果NG")
                        Result.Success(
                            CalbeZaInfoInquiryModel(
                                isManipulationResultSuccess = false,
                            )
                        )
                    }
                    SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code -> {
                        AppLogger.d("VTKTエラー(トークンが空の場合)")
                        Result.Error(Exception("AuthToken is InValid"))
                    }
                    else -> {
                        // Any status in the invalid-token set gives the same message as the
                        // empty-token branch, so callers cannot tell the two apart by message.
                        if (ApiHelper.isInvalidTokenSet(apiStatus)) {
                            AppLogger.d("VTKTエラー(トークン不正の場合)")
                            Result.Error(Exception("AuthToken is InValid"))
                        } else {
                            // Any remaining status is reported with its value in the message, read
                            // again from the response.
                            Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(apiResponse)}"))
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Exceptions from the API call, the helpers or the retry are turned into Result.Error
            // here. The cast in calbeZaInfoInquiry happens outside this try.
            Result.Error(e)
        }
    }

    override suspend fun calbeZaInfoInquiry(requestParameter: RequestParameter): Result<CalbeZaInfoInquiryModel> {
        return withContext(Dispatchers.IO) {
            // Request fields are added after the defaults, so a shared key takes the request's
            // value. A RequestParameter that is not an CalbeZaInfoInquiryRequest fails the cast
            // outside sendRequest's try, so that exception is thrown.
            val parameterMap = ApiHelper.getDefaultRequestParams().apply {
                // Properties.encodeToMap flattens the request's serializable properties into
                // key-value entries, and putAll merges them over the defaults.
                putAll(
                    Properties.encodeToMap(
                        requestParameter as CalbeZaInfoInquiryRequest
                    ) as MutableMap<String, String>
                )
            }

            // Only the first attempt starts here. Any retry is driven from inside sendRequest.
            sendRequest(parameterMap)
        }
    }

    override suspend fun cancel() {
        // This cancels all calls on the shared client's dispatcher, not only the inquiry started
        // by this data source.
        okHttpClient.dispatcher.cancelAll()
    }
}
