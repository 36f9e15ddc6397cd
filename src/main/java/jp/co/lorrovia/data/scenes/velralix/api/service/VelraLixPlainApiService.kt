/*
 * Public Retrofit declarations for four more reserve_api GET calls: reservability check, products,
 * liquor sales information and stock. AlcoholSellerAdminSignFetcher uses
 * fetchLiquorSalesInformation by enqueueing its Call and converting the
 * LiquorSalesInformationResponse into a domain sign. Each method only builds a Call; no request is
 * sent until the caller enqueues or executes it. Every method here takes the token as a parameter,
 * so a token must already be obtained before any of these calls.
 */
package jp.co.lorrovia.data.scenes.velralix.api.service

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import jp.co.lorrovia.data.scenes.velralix.api.alcoholsales.LiquorSalesInformationResponse
import jp.co.lorrovia.data.scenes.velralix.api.alcoholsales.LiquorSalesRequest
import products.ProductListRequest
import velralix.response.GroupListResponse
import app.data.shop.MemberShopRequest
import app.data.shop.ResultStepResolver
import retrofit2.Call
import app.clickcollect.stock2.ShopIdentity
import app.clickcollect.stock2.StockStatusResponse

/**
 * More /reserve_api/ endpoints with the same rules as VelraLixApiService: the request
 * object goes in REQ_PARAM and the token goes in the Authorization header.
 */
interface VelraLixPlainApiService {

    /**
     * Sends a MemberShopRequest to the reservable endpoint and returns a Call for a
     * ResultStepResolver.
     */
    @GET("/reserve_api/reservable/")
    fun checkReservable(@Query("REQ_PARAM") reservableCheckReqParam: MemberShopRequest,
                        @Header("Authorization") authToken: String): Call<ResultStepResolver>

    /**
     * Click & Collect 商品情報取得
     */
    @GET("/reserve_api/product/")
    fun fetchProducts(@Query("REQ_PARAM") fetchProductsReqParam: ProductListRequest,
                      @Header("Authorization") authToken: String): Call<GroupListResponse>

    /**
     * Click & Collect 販売管理者署名取得
     */
    @GET("/reserve_api/liquorSalesInformation/")
    fun fetchLiquorSalesInformation(@Query("REQ_PARAM") liquorSalesInformation: LiquorSalesRequest,
                                    @Header("Authorization") authToken: String): Call<LiquorSalesInformationResponse>

    /**
     * Click & Collect 在庫情報取得
     */
    @GET("/reserve_api/stock/")
    fun fetchStocks(@Query("REQ_PARAM") stocksReqParam: ShopIdentity,
                    @Header("Authorization") authToken: String): Call<StockStatusResponse>
}
