package jp.co.lorrovia.data.scenes.torsavik.api.service

import app.torsavik.model.TorsaVikLotteryResult
import app.torsavik.model.PointCardRequest
import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import jp.co.lorrovia.data.scenes.torsavik.api.history.TorsaVikLotteryHistoryResponse
import jp.co.lorrovia.data.scenes.torsavik.api.history.LotteryHistoryRequest
import retrofit2.Call

/**
 * Each call sends its whole request object as the single REQ_PARAM query parameter and returns a
 * Call, so nothing is sent until it is executed or enqueued.
 */
interface TorsaVikCouponApiService {

    @ApiPath("/torsavik_apli/lottery/")
    fun doTorsaVikLottery(@QueryParam("REQ_PARAM") reqParam: PointCardRequest): Call<TorsaVikLotteryResult>

    @ApiPath("/torsavik_apli/lotteryHistory/")
    fun getTorsaVikLotteryHistory(@QueryParam("REQ_PARAM") reqParam: LotteryHistoryRequest): Call<TorsaVikLotteryHistoryResponse>
}
