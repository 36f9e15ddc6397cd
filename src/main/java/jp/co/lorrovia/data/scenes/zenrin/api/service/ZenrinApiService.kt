/*
 * Declares Retrofit GET calls to the store-location CGI endpoints. Each sends a fixed Referer
 * header, turns the caller's params map into the query string, and yields a ShopListResponse.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.service

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import app.model.base.ShopListResponse
import retrofit2.Call

interface ZenrinApiService {

    @GET("/cgi/lw_idkyoten.cgi")
    @Headers("Referer: http://storemap.example/")
    fun getIdKyotenList(
        @QueryMap params: Map<String, String>
    ): Call<ShopListResponse>

    @GET("/cgi/lw_exidkyoten.cgi")
    @Headers("Referer: http://storemap.example/")
    fun getListByRakutenExternalID(
        @QueryMap params: Map<String, String>
    ): Call<ShopListResponse>

    @GET("/cgi/lw_nearkyoten.cgi")
    @Headers("Referer: http://storemap.example/")
    fun getNearKyotenList(
        @QueryMap params: Map<String, String>
    ): Call<ShopListResponse>

    /**
     * This hits the same CGI as getNearKyotenList, so only the params the caller builds tell the
     * two requests apart.
     */
    @GET("/cgi/lw_nearkyoten.cgi")
    @Headers("Referer: http://storemap.example/")
    fun getNearKyotenListFromRect(
        @QueryMap params: Map<String, String>
    ): Call<ShopListResponse>

    @GET("/cgi/lw_searchkyoten.cgi")
    @Headers("Referer: http://storemap.example/")
    fun getSearchKyotenList(
        @QueryMap params: Map<String, String>
    ): Call<ShopListResponse>
}
