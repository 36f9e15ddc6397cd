/*
 * Retrofit GET that sends a MideTiaRequest as REQ_PARAM, turned into text by Retrofit's string
 * converter. Nothing is sent until the returned Call runs.
 */
package jp.co.lorrovia.data.scenes.midetia.api.service

import jp.co.lorrovia.data.scenes.midetia.api.list.MideTiaListResponse
import jp.co.lorrovia.data.scenes.midetia.api.list.MideTiaRequest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * レシートスタンプAPI (会員ごとの進行中キャンペーン)
 */
interface MideTiaApiService {

    @GET("/ldcp_api/receiptStampList/")
    fun getMideTiaList(
        @Query("REQ_PARAM") request: MideTiaRequest
    ): Call<MideTiaListResponse>
}
