/*
 * Sends a QR code read request through ReadQrCodeApi and turns the response into a Result holding
 * a ReadQrCodeModel. readQrCode serializes the given ReadQrCodeRequest into a string map, merges
 * it over the default parameters, and passes the map to sendRequest on the IO dispatcher.
 * sendRequest maps the API status to a success or an error. If the request hash is rejected, it
 * retries once with a hash rebuilt from the response date. An unsupported QR type comes back as a
 * Success with resultsSuccess false, not as an Error.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.ReadQrCodeModel
import jp.bravovel.calbeza.data.source.ReadQrCodeDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.ReadQrCodeApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.ReadQrCodeRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import okhttp3.OkHttpClient

internal class ReadQrCodeRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val readQrCodeApi: ReadQrCodeApi
) : ReadQrCodeDataSource {

    /**
     * QRコード読込要求送信
     *
     * @param requestParameter リクエストパラメータ
     * @param reSend 再送信かどうか
     * @return 結果
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false
    ): Result<ReadQrCodeModel> {
        // Everything thrown inside, including from the hash regeneration on retry, is turned into
        // Result.Error here.
        return try {
            val response = readQrCodeApi.readQrCode(
                ApiHelper.getUserAgent(),
                requestParameter
            )

            // HTTP success only means the server answered; the business result is decided by the
            // x-api-status value below.
            return if (response.isSuccessful) {
                // APIからのレスポンスが正常終了
                val apiStatus = ApiHelper.getApiStatus(response)
                AppLogger.d("x-api-status is $apiStatus")
                when (apiStatus) {
                    SwallowStatusCode.SUCCESS.code -> {
                        AppLogger.d("正常")
                        // A SUCCESS status without a body is treated as an error rather than an
                        // empty model.
                        when (val body = response.body()) {
                            null -> Result.Error(Exception("response data null"))
                            else -> Result.Success(body.toModel())
                        }
                    }
                    // リクエストデータエラー（不正日付）
                    SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code -> {
                        AppLogger.d("日付不正")
                        // Because the recursive call passes true, a second hash rejection stops
                        // with "invalid date", so one readQrCode call sends at most two requests.
                        // The retry reuses the same map with only requestHash replaced.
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
                    // QRコードの種類が不正の場合
                    SwallowStatusCode.INVALID_READ_QR_TYPE.code -> {
                        // An invalid QR type is a Success with resultsSuccess = false, not an
                        // Error, so callers must check that flag.
                        Result.Success(ReadQrCodeModel(resultsSuccess = false))
                    }
                    else -> {
                        // Token errors other than the empty case are recognised by
                        // ApiHelper.isInvalidTokenSet and share the same message; any remaining
                        // status is put into the exception text.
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
                // For a non-2xx response the body and status are not read; only the HTTP code is
                // reported.
                Result.Error(Exception("HTTP status code: ${response.raw().code}"))
            }
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    override suspend fun cancel() {
        // Cancels all queued and running calls on the client's dispatcher, so calls made by other
        // code through the same client are cancelled too.
        okHttpClient.dispatcher.cancelAll()
    }

    /**
     * The annotation is needed because the kotlinx Properties format used below is marked
     * experimental.
     */
    @ExperimentalSerializationApi
    override suspend fun readQrCode(requestParameter: RequestParameter): Result<ReadQrCodeModel> {
        return withContext(Dispatchers.IO) {
            val requestParameters = ApiHelper.getDefaultRequestParams()
            // requestParameter must be a ReadQrCodeRequest. Any other RequestParameter throws
            // ClassCastException here, outside sendRequest's try, so the exception reaches the
            // caller instead of becoming Result.Error. encodeToMap flattens the request's
            // properties into a map keyed by property name.
            @Suppress("UNCHECKED_CAST")
            val requestData =
                Properties.encodeToMap(requestParameter as ReadQrCodeRequest) as MutableMap<String, String>

            // putAll lets the request's fields replace default parameters, so a key present in
            // both keeps the request's value.
            requestParameters.putAll(requestData)
            // reSend is left at its default of false, so a rejected hash may still be retried
            // once.
            sendRequest(
                requestParameters
            )
        }
    }
}
