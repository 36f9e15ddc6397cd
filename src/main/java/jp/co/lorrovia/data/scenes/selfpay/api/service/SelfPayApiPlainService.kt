/*
 * Retrofit endpoint that fetches a StoreList from a fixed JSON path, with no parameters or
 * headers.
 */
package jp.co.lorrovia.data.scenes.selfpay.api.service

import retrofit2.http.GET
import retrofit2.Call
import store.StoreList

interface SelfPayApiPlainService {
    @GET("/selfpay_api/store.json")
    fun getStore(): Call<StoreList>
}
