package jp.co.lorrovia.data.scenes.selfpay.api.service

import retrofit2.http.GET as f_2
import retrofit2.Call
import store.StoreList

interface SelfPayApiPlainService {
    @f_2("/selfpay_api/store.json")
    fun getStore(): Call<StoreList>
}
