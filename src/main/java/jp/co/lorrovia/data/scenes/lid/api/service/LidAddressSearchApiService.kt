package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.QueryMap
import lid.address.LidAddressSearchResponse
import retrofit2.Call

// LAWSONIDアドレス検索APIインターフェース
@JvmSuppressWildcards
interface LidAddressSearchApiService {

    // 住所を検索する
    @ApiPath("/pn/async/address/")
    fun searchAddress(@QueryMap lidAddressSearchReqParamMap: Map<String, String>): Call<LidAddressSearchResponse>
}
