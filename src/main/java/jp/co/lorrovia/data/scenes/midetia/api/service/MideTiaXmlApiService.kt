/*
 * Parameterless Retrofit GET. Once run, its Call yields the reply converted to
 * MideTiaListXmlResponse.
 */
package jp.co.lorrovia.data.scenes.midetia.api.service

import jp.co.lorrovia.data.scenes.midetia.api.list.MideTiaListXmlResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * レシートスタンプAPI (開催中の全キャンペーン、XML)
 */
interface MideTiaXmlApiService {

    @GET("/app/receipt_stamp/campaign_list.xml")
    fun getMideTiaList(): Call<MideTiaListXmlResponse>
}
