package jp.co.lorrovia.data.scenes.mystore.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Header
import retrofit2.http.Query as QueryParam
import app.store.MyStoreInquiryResponse
import app.store.MyStoreRegistrationCheckResponse
import app.store.PointTypeRequest
import app.store.ShopCheckRequest
import app.store.ShopCodeRequest
import app.store.ShopLookupRequest
import retrofit2.Call

/**
 * Each endpoint takes one request object as the REQ_PARAM query parameter and the JSON-serialized
 * access token as the X-Authorization header.
 */
interface MyStoreApiService {

    @ApiPath("/notification/myshop/inquiry")
    fun getInquiry(
        @QueryParam("REQ_PARAM") reqParam: PointTypeRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreInquiryResponse>

    /**
     * Returns the same inquiry response type as getInquiry, so callers can map it into a store
     * list.
     */
    @ApiPath("/notification/myshop/unregister")
    fun unregister(
        @QueryParam("REQ_PARAM") reqParam: ShopCheckRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreInquiryResponse>

    @ApiPath("/notification/myshop/registrable")
    fun registrable(
        @QueryParam("REQ_PARAM") reqParam: ShopCodeRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreRegistrationCheckResponse>

    @ApiPath("/notification/myshop/register")
    fun register(
        @QueryParam("REQ_PARAM") reqParam: ShopLookupRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreInquiryResponse>
}
