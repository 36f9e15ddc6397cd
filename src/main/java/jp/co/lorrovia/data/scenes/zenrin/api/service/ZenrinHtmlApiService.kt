package jp.co.lorrovia.data.scenes.zenrin.api.service

import app.http.FieldMap
import app.http.FormUrlEncoded
import app.http.Headers
import app.http.POST
import retrofit2.Call

/**
 * Posts form fields and returns the raw HTML page body as a String.
 */
interface ZenrinHtmlApiService {
    @FormUrlEncoded
    @Headers("User-Agent: Android")
    @POST("/smt/store02/")
    fun getSearchStoreHtml(
        @FieldMap params: Map<String, String>
    ): Call<String>
}
