/*
 * Fetches gacha animation data from the remote API and wraps the outcome in a Result.
 * getGachaAnimation builds a string parameter map on the IO dispatcher and hands it to
 * sendRequest. sendRequest checks the HTTP status first and then the API status read from the
 * response. It returns the body on success and retries exactly once with a fresh requestHash when
 * the request-hash status comes back. Every other status, and any thrown error, becomes
 * Result.Error.
 */
package jp.bravovel.calbeza.data.source.remote

import logging.AppLogger
import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.source.GetGachaAnimationDataSource
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.GetGachaAnimationApi
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.GetGachaAnimationRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import okhttp3.OkHttpClient

/**
 * ガチャアニメーション取得 RemoteDataSource
 */
class GetGachaAnimationRemoteDataSource(
    private val okHttpClient: OkHttpClient,
    private val getGachaAnimationApi: GetGachaAnimationApi
) : GetGachaAnimationDataSource {

    @ExperimentalSerializationApi
    override suspend fun getGachaAnimation(
        requestParameter: RequestParameter
    ): Result<GetGachaAnimationResponse> = withContext(Dispatchers.IO) {
        // Default parameters go in first, so putAll lets any key that the encoded request also
        // carries override the default value.
        val params = ApiHelper.getDefaultRequestParams().apply {
            this.putAll(
                Properties.encodeToMap(
                    requestParameter as GetGachaAnimationRequest
                ) as MutableMap<String, String>
            )
        }
        // The first call always passes reSend as false, so one retry is still allowed.
        sendRequest(requestParameter = params)
    }

    /**
     * reSend limits the recursion to a single retry. The same mutable map is reused, so the retry
     * sends every original parameter with only requestHash replaced.
     */
    private suspend fun sendRequest(
        requestParameter: MutableMap<String, String>,
        reSend:Boolean = false
    ): Result<GetGachaAnimationResponse>{
        // Any Throwable from the call or from the ApiHelper reads is returned as Result.Error
        // rather than thrown to the caller.
        return try {
            val response = getGachaAnimationApi.getGachaAnimation(
                userAgent = ApiHelper.getUserAgent(),
                params = requestParameter
            )

            // A non-successful HTTP response returns here before the API status is read, so the
            // hash retry only happens for HTTP-successful responses.
            if(!response.isSuccessful){
                return Result
                    .Error(Exception("HTTP status code: ${response.code()}"))
            }

            val status = ApiHelper.getApiStatus(response)
            AppLogger.d("x-api-status is $status")
            when(status){
                SwallowStatusCode.SUCCESS.code->{
                    AppLogger.d("正常")
                    val body:GetGachaAnimationResponse? = response.body()
                    // A successful status with a null body is still treated as a failure.
                    if(body != null){
                        Result.Success(body)
                    }else{
                        Result.Error(Exception("response data null"))
                    }
                }
                SwallowStatusCode.INVALID_REQUEST_CODE_REQUEST_HASH.code ->{
                    AppLogger.d("日付不正")
                    // On the retried call reSend is true, so a second hash rejection stops with an
                    // error instead of recursing again.
                    if(reSend){
                        AppLogger.d("日付不正(2回目)")
                        Result.Error(Exception("invalid date"))
                    }else{
                        AppLogger.d("再送信")
                        // The new hash is derived from the date the server sent back in this
                        // response.
                        requestParameter["requestHash"] =
                            ApiHelper.generateRequestHash(ApiHelper.getResponseDate(response))
                        sendRequest(requestParameter,true)
                    }
                }
                else->{
                    // The API status is read again here only to include it in the error message.
                    Result.Error(Exception("X-API-STATUS: ${ApiHelper.getApiStatus(response)}"))
                }
            }
        }catch (ex:Throwable){
            Result.Error(ex)
        }
    }
}
