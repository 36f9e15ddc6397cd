/*
 * Sends the QR-use-start request through QrUseStartApi and turns the HTTP response into a Result
 * holding a QrUseStartModel. qrUseStart builds the default parameters on the IO dispatcher and
 * passes them to sendRequest. sendRequest reads the API status and maps each status to a success
 * or to a specific error. When the server rejects the request hash, sendRequest writes a new hash,
 * derived from the response date, into the same map and calls itself once with reSend set, so each
 * call sends at most two requests. cancel stops calls through the injected OkHttpClient.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.QrUseStartModel
import jp.bravovel.calbeza.data.source.QrUseStartDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.QrUseStartApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

internal class QrUseStartRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val qrUseStartApi: QrUseStartApi
) : QrUseStartDataSource {

    /**
     * QRコード利用開始手続き送信
     *
     * @param requestParameter リクエストパラメータ
     * @param reSend 再送信かどうか
     * @return 結果
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false
    ): Result<QrUseStartModel> {
        // Any Throwable from the call, the status parsing or the hash generation is caught and
        // returned as Result.Error, so callers receive failures only as values.
        return try {
            val response = qrUseStartApi.qrUseStart(
                ApiHelper.getUserAgent(),
                requestParameter
            )

            // A 2xx code only means the transport worked; the real outcome is the x-api-status
            // value that ApiHelper.getApiStatus reads.
            return if (response.isSuccessful) {
                // APIからのレスポンスが正常終了
                val apiStatus = ApiHelper.getApiStatus(response)
                AppLogger.d("x-api-status is $apiStatus")
                when (apiStatus) {
                    SwallowStatusCode.SUCCESS.code -> {
                        AppLogger.d("正常")
                        // A SUCCESS status with an empty body is still reported as an error.
                        when (val body = response.body()) {
                            null -> Result.Error(Exception("response data null"))
                            else -> Result.Success(body.toModel())
                        }
                    }
                    // リクエストデータエラー（不正日付）
                    SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code -> {
                        AppLogger.d("日付不正")
                        // reSend limits the hash retry to one: the first rejection regenerates
                        // requestHash in the same map and recurses with true, and a second
                        // rejection ends with "invalid date" instead of looping.
                        if (reSend) {
                            // 既に再送信済み
                            AppLogger.d("日付不正(2回目)")
                            Result.Error(Exception("invalid date"))
                        } else {
                            AppLogger.d("再送信")
                            // 再送信あり
                            requestParameter["requestHash"] = ApiHelper.generateRequestHash(
                                ApiHelper.getResponseDate(response)
                            )
                            sendRequest(requestParameter, true)
                        }
                    }
                    // 認証エラー（トークン空）
                    SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code -> {
                        AppLogger.d("VTKTエラー(トークンが空の場合)")
                        Result.Error(Exception("AuthToken is InValid"))
                    }
                    else -> {
                        // Statuses not matched above go through ApiHelper.isInvalidTokenSet, so
                        // token failures give the same message as the empty-token case; any other
                        // status is reported as it stands.
                        if (ApiHelper.isInvalidTokenSet(apiStatus)) {
                            // 認証エラー（トークン不正）
                            AppLogger.d("VTKTエラー(トークン不正の場合)")
                            Result.Error(Exception("AuthToken is InValid"))
                        } else {
                            Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                        }
                    }
                }
            } else {
                // Non-2xx responses never reach the status check, and the error carries only the
                // HTTP code.
                Result.Error(Exception("HTTP status code: ${response.raw().code}"))
            }
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    override suspend fun cancel() {
        // Cancels every queued and running call on this client's dispatcher, not only QR-use-start
        // requests, including calls made by other code through the same client.
        okHttpClient.dispatcher.cancelAll()
    }

    override suspend fun qrUseStart(): Result<QrUseStartModel> {
        return withContext(Dispatchers.IO) {
            // This map is the one that sendRequest may overwrite requestHash in during a retry.
            val requestParameters = ApiHelper.getDefaultRequestParams()
            sendRequest(requestParameters)
        }
    }
}
