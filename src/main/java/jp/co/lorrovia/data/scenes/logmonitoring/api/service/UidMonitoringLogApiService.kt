package jp.co.lorrovia.data.scenes.logmonitoring.api.service

import http.Decrypt
import http.PostPath
import http.RequestParam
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
