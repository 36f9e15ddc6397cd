/*
 * Declares the Retrofit GET endpoints for the notification my-shop feature. Each one sends a
 * single request object as the REQ_PARAM query and an X-Authorization header, and returns a Call
 * that runs only once it is executed or enqueued.
 */
package jp.co.lorrovia.data.scenes.mystore.api.service

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import app.store.MyStoreInquiryResponse
import app.store.MyStoreRegistrationCheckResponse
import app.store.PointTypeRequest
import app.store.ShopCheckRequest
import app.store.ShopCodeRequest
import app.store.ShopLookupRequest
import retrofit2.Call

interface MyStoreApiService {

    /**
     * Keyed by point type, while the other three endpoints are keyed by shop code.
     */
    @GET("/notification/myshop/inquiry")
    fun getInquiry(
        @Query("REQ_PARAM") reqParam: PointTypeRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreInquiryResponse>

    @GET("/notification/myshop/unregister")
    fun unregister(
        @Query("REQ_PARAM") reqParam: ShopCheckRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreInquiryResponse>

    /**
     * Only this endpoint returns a registration-check response; the other three return the inquiry
     * response.
     */
    @GET("/notification/myshop/registrable")
    fun registrable(
        @Query("REQ_PARAM") reqParam: ShopCodeRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreRegistrationCheckResponse>

    @GET("/notification/myshop/register")
    fun register(
        @Query("REQ_PARAM") reqParam: ShopLookupRequest,
        @Header("X-Authorization") header: String,
    ): Call<MyStoreInquiryResponse>
}
