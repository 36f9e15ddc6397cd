/*
 * Retrofit GET for the address-code list, sending params as the query string with a fixed Referer
 * and reading the XML into ZenrinAddressListResponse.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.service

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import jp.co.lorrovia.data.scenes.zenrin.api.addresslist.ZenrinAddressListResponse
import retrofit2.Call

interface ZenrinXmlApiService {

    @GET("/cgi/lw_listadcd.cgi")
    @Headers("Referer: http://storemap.example/")
    fun getAddressList(
        @QueryMap params: Map<String, String>
    ): Call<ZenrinAddressListResponse>
}
