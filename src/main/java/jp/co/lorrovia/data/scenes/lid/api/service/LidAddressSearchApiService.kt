package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import retrofit2.http.QueryMap
import lid.address.LidAddressSearchResponse
import retrofit2.Call

// LAWSONIDアドレス検索APIインターフェース
@JvmSuppressWildcards
interface LidAddressSearchApiService {

    // 住所を検索する
    @GET("/pn/async/address/")
    fun searchAddress(@QueryMap lidAddressSearchReqParamMap: Map<String, String>): Call<LidAddressSearchResponse>
}
