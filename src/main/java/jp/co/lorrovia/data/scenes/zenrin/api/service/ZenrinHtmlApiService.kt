/*
 * Posts the caller's params as a URL-encoded form with a fixed Android User-Agent and returns the
 * response body as a String.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.service

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.Call

interface ZenrinHtmlApiService {
    @FormUrlEncoded
    @Headers("User-Agent: Android")
    @POST("/smt/store02/")
    fun getSearchStoreHtml(
        @FieldMap params: Map<String, String>
    ): Call<String>
}
