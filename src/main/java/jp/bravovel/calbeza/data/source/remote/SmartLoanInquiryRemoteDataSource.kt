/*
 * Sends a smart-loan availability inquiry and turns the response into a Result of
 * SmartLoanInquiryModel. smartLoanInquiry sends only the default parameters, switching to the IO
 * dispatcher first. sendRequest maps the API status value to one of three outcomes: success, one
 * resend with a new request hash, or an error, with reSend capping resends at one. cancel stops
 * all calls on the client's dispatcher.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.SmartLoanInquiryModel
import jp.bravovel.calbeza.data.source.SmartLoanInquiryDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.SmartLoanInquiryApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * スマートローン可否照会API Data Source
 */
class SmartLoanInquiryRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val smartLoanInquiryApi: SmartLoanInquiryApi
) : SmartLoanInquiryDataSource {
    /**
     * リクエストを送信する
     * X-API-STATUSが日付不正の場合、レスポンスの日付からリクエストHashを生成して再送する
     * （再送信フラグがtrueの場合、リクエストHashは生成しない）
     * 　　２回以上の再送信はなし
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false
    ): Result<SmartLoanInquiryModel> {
        // Exceptions from the call, status parsing, hash generation or toModel are all returned as
        // Result.Error.
        return try {
            val response =
                smartLoanInquiryApi.smartLoanInquiry(ApiHelper.getUserAgent(), requestParameter)
            // Non-2xx responses fail immediately with the HTTP code, and the status header is
            // never consulted.
            if (!response.isSuccessful) {
                return Result.Error(Exception("HTTP status code: ${response.raw().code}"))
            }
            val apiStatus = ApiHelper.getApiStatus(response)
            AppLogger.d("x-api-status is $apiStatus")
            when {
                // A success status with a null body is still treated as an error.
                apiStatus == SwallowStatusCode.SUCCESS.code -> {
                    AppLogger.d("正常")
                    val body = response.body()
                    if (body == null) {
                        return Result.Error(Exception("response data null"))
                    }
                    return Result.Success(body.toModel())
                }
                // 日付不正
                apiStatus == SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code -> {
                    AppLogger.d("日付不正")
                    // 再送済みの場合はエラー
                    return if (reSend) {
                        // 再送2回目
                        AppLogger.d("日付不正(2回目)")
                        Result.Error(Exception("invalid date"))
                    } else {
                        // 再送1回目
                        AppLogger.d("再送信")
                        // The same map is updated with a hash derived from the response date and
                        // sent again with reSend true. A second date error therefore ends with
                        // "invalid date" instead of recursing further.
                        requestParameter["requestHash"] =
                            ApiHelper.generateRequestHash(ApiHelper.getResponseDate(response))
                        sendRequest(requestParameter, true)
                    }
                }
                // VTKT（空の場合）
                apiStatus == SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code -> {
                    AppLogger.d("VTKTエラー(トークンが空の場合)")
                    return Result.Error(Exception("AuthToken is InValid"))
                }
                // VTKT（不正の場合）
                ApiHelper.isInvalidTokenSet(apiStatus) -> {
                    AppLogger.d("VTKTエラー(トークン不正の場合)")
                    return Result.Error(Exception("AuthToken is InValid"))
                }
                else -> {
                    // 上記以外のエラーは全て異常
                    return Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                }
            }
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    /**
     * API 通信のキャンセル
     */
    override suspend fun cancel() {
        // This cancels every pending and running call on this client's dispatcher, not only
        // inquiry calls.
        okHttpClient.dispatcher.cancelAll()
    }

    /**
     * スマートローン可否照会API
     */
    override suspend fun smartLoanInquiry(): Result<SmartLoanInquiryModel> =
        withContext(Dispatchers.IO) {
            // The default map is passed as-is. A date-error resend adds requestHash to this same
            // map.
            return@withContext sendRequest(ApiHelper.getDefaultRequestParams())
        }
}
