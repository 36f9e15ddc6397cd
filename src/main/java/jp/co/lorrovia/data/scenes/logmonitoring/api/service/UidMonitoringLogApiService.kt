/*
 * Defines the form-encoded POST that sends a log request to the server as a single field.
 */
package jp.co.lorrovia.data.scenes.logmonitoring.api.service

import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
import app.log2.LogRequest
import app.log2.ResultResponse

/**
 * ログ監視 Retrofitインターフェース
 *
 */
interface UidMonitoringLogApiService {

    @FormUrlEncoded
    @POST("/save_uid_log/")
    fun saveUidLog(
        @Field("REQ_PARAM") reqParam: LogRequest,
    ): retrofit2.Call<ResultResponse>
}
