/*
 * Retrofit definition of the GET request that returns the app version JSON as a
 * VersionInfoResponse.
 */
package jp.co.lorrovia.data.scenes.appupdateinfo.api.service

import retrofit2.http.GET
import retrofit2.Call
import app.versioncheck.VersionInfoResponse

interface AppUpdateInfoApiService {
    @GET("/app/version/apli_version.json")
    fun getApplicationVersionJson(): Call<VersionInfoResponse>
}
