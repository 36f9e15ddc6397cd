/*
 * Declares the Retrofit endpoint that GETs /app/app-info/misc.json and returns an unstarted Call
 * typed to MiscInfoResponse.
 */
package jp.co.lorrovia.data.scenes.misc.api.service

import retrofit2.http.GET
import app.misc.info.MiscInfoResponse
import retrofit2.Call

interface MiscApiService {

    /**
     * その他情報取得
     */
    @GET("/app/app-info/misc.json")
    fun fetchMiscInfo(): Call<MiscInfoResponse>
}
