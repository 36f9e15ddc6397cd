/*
 * Sends a seven-charge request through the Retrofit-style API and turns the response into a Result
 * of SevenChargeModel. sevenCharge builds a flat string map from the default parameters plus the
 * encoded request, switches to the IO dispatcher and hands the map to sendRequest. sendRequest
 * reads the API status value and maps it to one of three outcomes: success, one resend with a
 * fresh request hash, or an error. It resends at most once, by passing reSend = true on the
 * recursive call. cancel stops calls through the injected OkHttp client's dispatcher.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.source.SevenChargeDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.SevenChargeApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.request.SevenChargeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import okhttp3.OkHttpClient

/**
 * セブンチャージAPI Data Source
 */
class SevenChargeRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val sevenChargeApi: SevenChargeApi
) : SevenChargeDataSource {
    /**
     * リクエストを送信する
     * X-API-STATUSが日付不正の場合、レスポンスの日付からリクエストHashを生成して再送する
     * （再送信フラグがtrueの場合、リクエストHashは生成しない）
     * 　　２回以上の再送信はなし
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false
    ): Result<SevenChargeModel> {
        // Anything thrown inside this block becomes Result.Error instead of propagating to the
        // caller, whether it comes from the API call, status parsing, hash generation or toModel.
        return try {
            val response = sevenChargeApi.sevenCharge(ApiHelper.getUserAgent(), requestParameter)
            if (!response.isSuccessful) {
                // A non-2xx HTTP code returns here before the status header is read, so it never
                // triggers a resend.
                return Result.Error(Exception("HTTP status code: ${response.raw().code}"))
            }
            val apiStatus = ApiHelper.getApiStatus(response)
            AppLogger.d("x-api-status is $apiStatus")
            when {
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
                        // This changes the caller's map in place by replacing requestHash with a
                        // hash built from the response date, then sends the same map again. If the
                        // resent call reports a date error again, reSend is true and "invalid
                        // date" is returned, so at most two calls are made.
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
        // This cancels every queued and running call on this client's dispatcher, not only
        // seven-charge calls.
        okHttpClient.dispatcher.cancelAll()
    }

    /**
     * セブンチャージ電子マネー API
     */
    @ExperimentalSerializationApi
    override suspend fun sevenCharge(requestParameter: RequestParameter): Result<SevenChargeModel> =
        withContext(Dispatchers.IO) {
            // Start from the default parameters. Because putAll overwrites entries with the same
            // key, the request's fields win over defaults.
            val params = ApiHelper.getDefaultRequestParams()
            // requestParameter must be a SevenChargeRequest. Otherwise the cast throws here,
            // outside sendRequest's try, so the caller gets an exception rather than a
            // Result.Error.
            params.putAll(
                Properties.encodeToMap(requestParameter as SevenChargeRequest) as MutableMap<String, String>
            )
            return@withContext sendRequest(params)
        }
}
