/*
 * Sends the QR finish request to the remote API and maps the response to GetQrFinishModel inside a
 * Result. getQrFinish merges the default parameters with the encoded request and drops an empty
 * payment amount. sendRequest then applies the same flow as the other remote sources: an HTTP
 * check, an API status check, one retry with a new requestHash on a hash rejection, and token
 * statuses reported as an invalid auth token. cancel stops calls through the client that was
 * passed in.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.source.GetQrFinishDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.GetQrFinishApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.GetQrFinishRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import okhttp3.OkHttpClient

/**
 * QRコード完了 RemoteDataSource
 */
class GetQrFinishRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val getQrFinishApi: GetQrFinishApi
) : GetQrFinishDataSource {

    @ExperimentalSerializationApi
    override suspend fun getQrFinish(requestParameter: RequestParameter): Result<GetQrFinishModel> = withContext(Dispatchers.IO) {
        // putAll runs after the defaults are loaded, so request fields replace default entries
        // that share the same key.
        val params = ApiHelper.getDefaultRequestParams().apply {
            this.putAll(
                Properties.encodeToMap(
                    requestParameter as GetQrFinishRequest
                ) as MutableMap<String, String>
            )
            // If paymntAmt is missing or empty the key is removed, so no blank amount is sent. For
            // example, "" is dropped while "500" is kept.
            val paymntAmt = this["paymntAmt"]
            if (paymntAmt.isNullOrEmpty()) {
                remove("paymntAmt")
            }
        }
        sendRequest(requestParameter = params)
    }

    /**
     * reSend allows at most one retry. The retry mutates and resends the same map, so every other
     * parameter stays as it was built.
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend:Boolean = false
    ): Result<GetQrFinishModel>{
        return try {
            val response = getQrFinishApi.getQrFinish(
                userAgent = ApiHelper.getUserAgent(),
                params = requestParameter
            )

            // An HTTP failure skips all API status handling, including the token checks below.
            if(!response.isSuccessful){
                return Result
                    .Error(Exception("HTTP status code: ${response.code()}"))
            }

            val status = ApiHelper.getApiStatus(response)
            AppLogger.d("x-api-status is $status")
            when(status){
                SwallowStatusCode.SUCCESS.code->{
                    AppLogger.d("正常")
                    val body:GetQrFinishResponse? = response.body()
                    if(body != null){
                        // Only a non-null body is converted with toModel. A null body becomes an
                        // error.
                        Result.Success(body.toModel())
                    }else{
                        Result.Error(Exception("response data null"))
                    }
                }
                SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code ->{
                    AppLogger.d("日付不正")
                    // A second hash rejection ends with an error, which bounds the recursion to
                    // two calls.
                    if(reSend){
                        AppLogger.d("日付不正(2回目)")
                        Result.Error(Exception("invalid date"))
                    }else{
                        AppLogger.d("再送信")
                        // The replacement hash is built from the response's date and overwrites
                        // the previous requestHash entry.
                        requestParameter["requestHash"] =
                            ApiHelper.generateRequestHash(ApiHelper.getResponseDate(response))
                        sendRequest(requestParameter,true)
                    }
                }
                else->{
                    // The empty-token status is checked before isInvalidTokenSet. Both branches
                    // return the same error message and differ only in what they log.
                    if(status == SwallowStatusCode.INVALID_TOKEN_REASON_EMPTY.code) {
                        AppLogger.d("VTKTエラー(トークンが空の場合)")
                        Result.Error(Exception("AuthToken is InValid"))
                    } else if (ApiHelper.isInvalidTokenSet(status)) {
                        AppLogger.d("VTKTエラー(トークン不正の場合)")
                        Result.Error(Exception("AuthToken is InValid"))
                    } else {
                        // Statuses that match neither token check are reported with the raw API
                        // status in the message.
                        Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                    }
                }
            }
        }catch (ex:Throwable){
            Result.Error(ex)
        }
    }

    override suspend fun cancel() {
        // cancelAll acts on the client's whole dispatcher, so it cancels every queued and running
        // call made through this OkHttpClient, not just QR finish requests.
        okHttpClient.dispatcher.cancelAll()
    }
}
