package jp.co.lorrovia.data.scenes.home.api.service

import app.home.alerts.HomeAlertResponse
import retrofit2.http.GET
import app.home.event.HomeEventOrderDispResponse
import app.data.homenew.HomeNewProductResponse
import app.home4.HomeOtherFunctionResponse
import app.pickup.banner.HomePickupBannerResponse
import retrofit2.Call

/**
 * ホーム画面関連API定義
 */
interface HomeApiService {
    /**
     * 新商品情報取得API
     */
    @GET("/app/items/new_items.json")
    fun getNewProduct(): Call<HomeNewProductResponse>

    /**
     * その他機能取得API
     */
    @GET("/app/functions/other_function.json")
    fun getOtherFunction(): Call<HomeOtherFunctionResponse>

    /**
     * ピックアップバナー取得API
     */
    @GET("/app/topics/pickup/pickup_banner.json")
    fun getPickupBanner(): Call<HomePickupBannerResponse>

    /**
     * ホーム画面アラート情報取得API
     */
    @GET("/app/alert/alert.json")
    fun getAlert(): Call<HomeAlertResponse>

    /**
     * イベントオーダー情報取得API
     */
    @GET("/app/event_order/event_order_disp.json")
    fun getEventOrderDisp(): Call<HomeEventOrderDispResponse>
}
