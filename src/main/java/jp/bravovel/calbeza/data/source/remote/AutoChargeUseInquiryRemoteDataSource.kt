/*
 * Fetches the auto-charge use inquiry over HTTP and wraps the outcome in a Result.
 * autoChargeUseInquiry starts from the default request parameters on the IO dispatcher and hands
 * them to sendRequest. sendRequest calls the API, rejects non-2xx responses, and reads the status
 * that ApiHelper extracts from the response. On a request-hash status it rebuilds the hash from
 * the response date and retries once. cancel stops every call on the injected OkHttpClient.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.AutoChargeUseInquiryModel
import jp.bravovel.calbeza.data.source.AutoChargeUseInquiryDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.AutoChargeUseInquiryApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.response.AutoChargeUseInquiryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response

class AutoChargeUseInquiryRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val autoChargeUseInquiryApi: AutoChargeUseInquiryApi
) : AutoChargeUseInquiryDataSource {

    /**
     * reSend is false on the first call and true on the retry, so the recursion goes at most two
     * calls deep.
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false,
    ): Result<AutoChargeUseInquiryModel> {
        return try {
            val apiResponse: Response<AutoChargeUseInquiryResponse> =
                autoChargeUseInquiryApi.autoChargeUseInquiry(ApiHelper.getUserAgent(), requestParameter)

            // A non-2xx response returns here before the status is read, so it is never retried,
            // whatever status it carries.
            if (!apiResponse.isSuccessful()) {
                return Result.Error(Exception("HTTP status code: ${apiResponse.code()}"))
            }

            val apiStatus = ApiHelper.getApiStatus(apiResponse)
            AppLogger.d("x-api-status is $apiStatus")

            // Success needs both the SUCCESS status and a non-null body. A null body under SUCCESS
            // still yields Result.Error.
            return if (apiStatus == SwallowStatusCode.SUCCESS.code) {
                AppLogger.d("正常")
                apiResponse.body()?.let {
                    Result.Success(it.toModel())
                } ?: Result.Error(Exception("response data null"))
            } else { // 異常系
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
                            // The new hash comes from the date the server sent back, so the retry
                            // uses the server's clock instead of the device's.
                            val requestHash = ApiHelper.generateRequestHash(responseDate)

                            // This overwrites the requestHash entry in the same map in place, so
                            // the retry resends every other parameter unchanged.
                            requestParameter["requestHash"] = requestHash
                            sendRequest(requestParameter, true)
                        }
                    }
                    SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code -> {
                        AppLogger.d("VTKTエラー(トークンが空の場合)")
                        Result.Error(Exception("AuthToken is InValid"))
                    }
                    else -> {
                        // Token-invalid statuses other than the empty-token code are recognised
                        // through isInvalidTokenSet, and they produce the same error message as
                        // the empty-token case.
                        if (ApiHelper.isInvalidTokenSet(apiStatus)) {
                            AppLogger.d("VTKTエラー(トークン不正の場合)")
                            Result.Error(Exception("AuthToken is InValid"))
                        } else {
                            // その他エラー
                            Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(apiResponse)}"))
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the call, the header helpers or the recursive retry is returned
            // as Result.Error rather than thrown.
            Result.Error(e)
        }
    }

    override suspend fun autoChargeUseInquiry(): Result<AutoChargeUseInquiryModel> {
        // The blocking-capable network work runs on Dispatchers.IO, and sendRequest's result is
        // returned directly.
        return withContext(Dispatchers.IO) {
            val parameterMap = ApiHelper.getDefaultRequestParams()
            sendRequest(parameterMap)
        }
    }

    override suspend fun cancel() {
        // cancelAll affects every queued and running call on this client's dispatcher, including
        // calls made by anything else sharing the same OkHttpClient.
        okHttpClient.dispatcher.cancelAll()
    }
}
