/*
 * Retrofit declaration for one static JSON file under /app/event_order/, fetched with no
 * parameters and no Authorization header.
 */
package jp.co.lorrovia.data.scenes.velralix.api.service

import event.model.EventOrderIntroductionResponse
import retrofit2.http.GET
import retrofit2.Call

interface VelraLixWwwApiService {

    /**
     * イベントオーダー紹介情報 取得
     */
    @GET("/app/event_order/order_introduction.json")
    fun fetchEventOrderIntroduction() : Call<EventOrderIntroductionResponse>
}
