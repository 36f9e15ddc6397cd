/*
 * Retrofit interface that fetches a caller-given URL, which replaces the base URL, and returns the
 * body unparsed. Each request carries the given Cookie header and a fixed mobile-browser
 * User-Agent.
 */
package jp.co.lorrovia.data.scenes.zalnoria.api.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

/**
 * ZALNORIA-specific web plugin API service
 */
interface ZalnoriaWebPluginApiService {
    @GET
    @Headers("User-Agent: Mozilla/5.0 (Linux; U; Android 4.0.4; ja-jp; SonySO-04D Build/7.0.D.1.117) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30")
    fun rawWebPage(@Url url: String, @Header("Cookie") cookie: String): Call<ResponseBody>

    companion object
}
