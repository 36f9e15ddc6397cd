package jp.co.lorrovia.data.scenes.logmonitoring.api.service

import retrofit2.http.FormUrlEncoded as Decrypt
import retrofit2.http.POST as PostPath
import retrofit2.http.Field as RequestParam
import app.log2.LogRequest
import app.log2.ResultResponse

/**
 * ログ監視 Retrofitインターフェース
 *
 */
interface UidMonitoringLogApiService {

    /**
     * The whole log batch goes as the single request parameter REQ_PARAM.
     */
    @Decrypt
    @PostPath("/save_uid_log/")
    fun saveUidLog(
        @RequestParam("REQ_PARAM") reqParam: LogRequest,
    ): retrofit2.Call<ResultResponse>
}
