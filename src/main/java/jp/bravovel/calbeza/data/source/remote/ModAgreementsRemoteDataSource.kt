/*
 * Sends an agreement update to the server and turns the reply into a Result. modAgreements runs on
 * the IO dispatcher: it builds a flat string map from the default request parameters, the
 * serialized ModAgreementsRequest fields and req.mapToUpdateAgreements(), then passes it to
 * sendRequest. sendRequest checks the HTTP status and then the x-api-status value, and resends
 * once with a new requestHash when the server rejects the hash. cancel stops calls through the
 * OkHttpClient passed in, not only this source's.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.ModAgreementsModel
import jp.bravovel.calbeza.data.source.ModAgreementsDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.ModAgreementsApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.ModAgreementsRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.properties.Properties
import okhttp3.OkHttpClient

/**
 * 規約管理 API 実装
 *
 * 規約情報をサーバに更新する。
 */
class ModAgreementsRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val modAgreementsApi: ModAgreementsApi
) : ModAgreementsDataSource {

    /**
     * reSend is false on the first attempt and true on the single retry. The same map is reused,
     * so the retry changes requestHash in the caller's map.
     */
    private suspend fun sendRequest(requestParameter: MutableMap<String, String>, reSend: Boolean = false): Result<ModAgreementsModel> {
        return try {
                val response = modAgreementsApi.modAgreements(
                    userAgent = ApiHelper.getUserAgent(),
                    params = requestParameter
                )

                // A non-2xx reply is reported by its HTTP code alone, and x-api-status is not
                // read.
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
                        // A missing body becomes an error rather than a Success.
                        val value = response.body()?.toModel()
                            ?: return Result.Error(Exception("response data null"))
                        Result.Success(value)
                    }
                    SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code -> {
                        AppLogger.d("日付不正")
                        // Trace: first call (reSend false) gets the hash error, regenerates
                        // requestHash from the response date and calls again with reSend true. A
                        // second hash error ends with "invalid date", so at most two requests are
                        // sent.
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
                        // An empty token and a status in the invalid-token set give the same
                        // message; any other status is reported by its value.
                        if (ApiHelper.isInvalidTokenSet(status)) {
                            AppLogger.d("VTKTエラー(トークン不正の場合)")
                            Result.Error(Exception("AuthToken is InValid"))
                        } else {
                            Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                        }
                    }
                }
        } catch (e: Throwable) {
            // Exceptions from the call, from parsing or from the hash regeneration are all
            // returned as Result.Error, so sendRequest itself does not throw.
            Result.Error(e)
        }
    }

    override suspend fun cancel() {
        // cancelAll stops every queued and running call on this client's dispatcher, including
        // calls made by other code through the same client.
        okHttpClient.dispatcher.cancelAll()
    }


    @ExperimentalSerializationApi
    override suspend fun modAgreements(
        requestParameter: RequestParameter
    ): Result<ModAgreementsModel> {
        return withContext(Dispatchers.IO) {
            val params = ApiHelper.getDefaultRequestParams()
            // A RequestParameter of another type fails this cast, and the exception reaches the
            // caller because it is thrown outside sendRequest's try.
            val req = requestParameter as ModAgreementsRequest
            val requestParams = Properties.encodeToMap(
                Properties.serializersModule.serializer<ModAgreementsRequest>(),
                req
            ) as MutableMap<String, String>
            // Keys are merged in order, so a request field overrides a default with the same name,
            // and entries from mapToUpdateAgreements override both.
            params.putAll(requestParams)
            params.putAll(req.mapToUpdateAgreements())
            sendRequest(params)
        }
    }
}
