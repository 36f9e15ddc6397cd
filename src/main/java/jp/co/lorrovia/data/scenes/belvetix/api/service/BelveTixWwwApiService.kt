/*
 * Declares two parameterless Retrofit GETs for fixed JSON files, the rally list detail and the
 * rally config, each returned as an unexecuted Call.
 */
package jp.co.lorrovia.data.scenes.belvetix.api.service

import app.config.BelveTixConfig
import jp.co.lorrovia.data.scenes.belvetix.api.information.BelveTixInformationResponse
import retrofit2.Call
import retrofit2.http.GET

interface BelveTixWwwApiService {

    @GET("/app/digital_belvetix/list/detail.json")
    fun getList(): Call<BelveTixInformationResponse>

    // デジタルスタンプラリー設定値
    @GET("/app/digital_belvetix/config.json")
    fun getConfig(): Call<BelveTixConfig>
}
