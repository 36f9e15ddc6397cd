/*
 * Declares the Retrofit GET endpoints for running a lottery draw and for fetching its history.
 * Each method packs its whole request object into a single REQ_PARAM query parameter and returns
 * an unstarted Call, which the caller must execute or enqueue.
 */
package jp.co.lorrovia.data.scenes.torsavik.api.service

import app.torsavik.model.TorsaVikLotteryResult
import app.torsavik.model.PointCardRequest
import retrofit2.http.GET
import retrofit2.http.Query
import jp.co.lorrovia.data.scenes.torsavik.api.history.TorsaVikLotteryHistoryResponse
import jp.co.lorrovia.data.scenes.torsavik.api.history.LotteryHistoryRequest
import retrofit2.Call

interface TorsaVikCouponApiService {

    @GET("/torsavik_apli/lottery/")
    fun doTorsaVikLottery(@Query("REQ_PARAM") reqParam: PointCardRequest): Call<TorsaVikLotteryResult>

    @GET("/torsavik_apli/lotteryHistory/")
    fun getTorsaVikLotteryHistory(@Query("REQ_PARAM") reqParam: LotteryHistoryRequest): Call<TorsaVikLotteryHistoryResponse>
}
