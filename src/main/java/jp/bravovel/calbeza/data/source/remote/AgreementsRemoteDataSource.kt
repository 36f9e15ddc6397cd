/*
 * Sends the agreements parameters through AgreementsApi and maps the reply to a Result. agreements
 * builds the map on the IO dispatcher by merging the ApiHelper defaults with the encoded
 * AgreementsRequest, then calls sendRequest. sendRequest checks the HTTP code first, then the API
 * status that ApiHelper reads from the response, and resends once with a new requestHash when that
 * status requires it. cancel acts on the whole OkHttpClient.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.data.source.AgreementsDataSource
import jp.bravovel.calbeza.data.source.remote.api.AgreementsApi
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.AgreementsRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import okhttp3.OkHttpClient

/**
 * 同意情報登録API を扱うクラス
 */
class AgreementsRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val agreementsApi: AgreementsApi
) : AgreementsDataSource {

    /**
     * This recurses at most once. reSend is false on the first call and true on the retry, so a
     * second hash-date failure returns "invalid date" instead of sending another request.
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend: Boolean = false
    ): Result<AgreementsModel> {
        return try {
            val xApiKey = ApiHelper.getUserAgent()
            val response = agreementsApi.agreements(xApiKey, requestParameter)
            return if (!response.isSuccessful) {
                // A non-2xx reply, such as 503, yields an error with the message "HTTP status
                // code: 503", and the API status is never checked.
                Result.Error(Exception("HTTP status code: ${response.raw().code}"))
            } else if (!response.isSuccessful) {
                Result.Error(Exception("HTTP status code: ${response.raw().code}"))
            } else {
                val apiStatus = ApiHelper.getApiStatus(response)
                AppLogger.d("x-api-status is $apiStatus")
                // Only the success code reads the body. Every other code ends in an error, unless
                // the hash-date retry succeeds.
                if (apiStatus == SwallowStatusCode.SUCCESS.code) {
                    AppLogger.d("正常")
                    // response.body() も null になり得る
                    response.body()?.let { Result.Success(it.toModel()) }
                        ?: Result.Error(Exception("response data null"))
                } else if (apiStatus == SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code) {
                    AppLogger.d("日付不正")

                    // requestHash を作り直して一度だけ再送信する
                    if (reSend) {
                        AppLogger.d("日付不正(2回目)")
                        Result.Error(Exception("invalid date"))
                    } else {
                        AppLogger.d("再送信")
                        // The same map is updated in place, so the retry keeps every other
                        // parameter and replaces only requestHash with one built from the response
                        // date.
                        requestParameter["requestHash"] =
                            ApiHelper.generateRequestHash(
                                ApiHelper.getResponseDate(response)
                            )
                        sendRequest(requestParameter, true)
                    }
                } else if (apiStatus == SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code) {
                    // ユーザーAuthTokenが空の場合
                    AppLogger.d("VTKTエラー(トークンが空の場合)")
                    Result.Error(Exception("AuthToken is InValid"))
                } else if (ApiHelper.isInvalidTokenSet(apiStatus)) {
                    // ユーザーAuthTokenが不正の場合
                    AppLogger.d("VTKTエラー(トークン不正の場合)")
                    Result.Error(Exception("AuthToken is InValid"))
                } else {
                    Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the call, the hash step or toModel becomes Result.Error instead
            // of reaching the caller.
            Result.Error(e)
        }
    }

    @ExperimentalSerializationApi
    override suspend fun agreements(
        requestParameter: RequestParameter
    ): Result<AgreementsModel> {
        return withContext(Dispatchers.IO) {
            // Encoded fields are added after the defaults, so a field with the same key overrides
            // the default. A RequestParameter that isn't an AgreementsRequest throws here, outside
            // sendRequest's catch.
            val request = ApiHelper.getDefaultRequestParams().apply {
                putAll(
                    Properties.encodeToMap(requestParameter as AgreementsRequest) as MutableMap<String, String>
                )
            }
            sendRequest(request)
        }
    }

    /**
     * OkHttp's cancelAll stops every call dispatched by this client, not only agreements requests.
     */
    override suspend fun cancel() {
        // 送信済みもしくは待機中のリクエストをキャンセルする
        okHttpClient.dispatcher.cancelAll()
    }
}
