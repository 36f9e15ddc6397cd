/*
 * Sends a QR payment request to the server and turns the reply into a Result. qrPay switches to
 * the IO dispatcher and merges the default parameters with the serialized QrPayRequest fields.
 * sendRequest then posts that map and reads the HTTP status and the x-api-status value. A rejected
 * requestHash is regenerated from the response date and sent once more before the call gives up.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.QrPayModel
import jp.bravovel.calbeza.data.source.QrPayDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.QrPayApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.QrPayRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.properties.Properties
import okhttp3.OkHttpClient

/**
 * QR決済 API 実装
 *
 * QRコードの支払の実行要求をサーバへ送信する。
 */
class QrPayRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val qrPayApi: QrPayApi
) : QrPayDataSource {

    /**
     * The second argument tells a first attempt from the one allowed resend. Retrying writes the
     * new requestHash into the same map.
     */
    private suspend fun sendRequest(requestParameter: MutableMap<String, String>, reSend: Boolean = false): Result<QrPayModel> {
        return try {
                val response = qrPayApi.qrPay(
                    userAgent = ApiHelper.getUserAgent(),
                    params = requestParameter
                )

                // For a failed HTTP status only the code is kept, and no API status is checked.
                if (!response.isSuccessful) {
                    return Result.Error(
                        Exception("HTTP status code: ${response.raw().code}")
                    )
                }

                val status = ApiHelper.getApiStatus(response)
                AppLogger.d("x-api-status is $status")
                when (status) {
                    SwallowStatusCode.SUCCESS.code -> {
                        AppLogger.d("正常")
                        // An empty body is turned into an error, so Success always carries a
                        // model.
                        val value = response.body()?.toModel()
                            ?: return Result.Error(Exception("response data null"))
                        Result.Success(value)
                    }
                    SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code -> {
                        AppLogger.d("日付不正")
                        // With reSend false the hash is rebuilt and the request sent again with
                        // reSend true. A repeated hash error then returns "invalid date", which
                        // limits a payment to two sends.
                        if (reSend) {
                            AppLogger.d("日付不正(2回目)")
                            return Result.Error(Exception("invalid date"))
                        } else {
                            AppLogger.d("再送信")
                            // レスポンス日時から requestHash を再生成
                            requestParameter["requestHash"] =
                                ApiHelper.generateRequestHash(ApiHelper.getResponseDate(response))
                            sendRequest(requestParameter, true)
                        }
                    }
                    SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code -> {
                        AppLogger.d("VTKTエラー(トークンが空の場合)")
                        Result.Error(Exception("AuthToken is InValid"))
                    }
                    else -> {
                        // Statuses not matched above are checked against the invalid-token set
                        // before falling back to a generic error that shows the status.
                        if (ApiHelper.isInvalidTokenSet(status)) {
                            AppLogger.d("VTKTエラー(トークン不正の場合)")
                            Result.Error(Exception("AuthToken is InValid"))
                        } else {
                            Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                        }
                    }
                }
        } catch (e: Throwable) {
            // Every exception thrown while sending or mapping the reply ends here as Result.Error.
            Result.Error(e)
        }
    }

    override suspend fun cancel() {
        // This cancels all queued and running calls on the client's dispatcher, not just a payment
        // in progress.
        okHttpClient.dispatcher.cancelAll()
    }

    @ExperimentalSerializationApi
    override suspend fun qrPay(
        requestParameter: RequestParameter
    ): Result<QrPayModel> {
        return withContext(Dispatchers.IO) {
            val params = ApiHelper.getDefaultRequestParams()
            // The cast is outside sendRequest's try block, so another RequestParameter type throws
            // to the caller.
            val req = requestParameter as QrPayRequest
            val requestParams = Properties.encodeToMap(
                Properties.serializersModule.serializer<QrPayRequest>(),
                req
            ) as MutableMap<String, String>
            // Serialized request fields replace any default parameter with the same key.
            params.putAll(requestParams)
            sendRequest(params)
        }
    }
}
