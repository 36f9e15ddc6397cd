/*
 * Retrofit GET for the night-time tutorial JSON, which the configured converter turns into
 * NighttimeTutorialTexts.
 */
package jp.co.lorrovia.data.scenes.unstaffed.api.service

import retrofit2.http.GET
import app.tutorial.NighttimeTutorialTexts
import retrofit2.Call

internal interface UnstaffedWWWApiService {
    @GET("/app/night_unstaffed/nighttime_tutorial.json")
    fun getUnstaffedTutorialJson(): Call<NighttimeTutorialTexts>
}
