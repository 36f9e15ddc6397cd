package jp.co.lorrovia.data.scenes.velralix.api.service

import cancel.CancelReservationRequest
import cancel.CancelReservationResponse
import app.velralix.data.VelraLixHistory
import app.velralix.data.LidIndex
import retrofit2.http.GET as ApiPath
import retrofit2.http.Header
import retrofit2.http.Query as QueryParam
import jp.co.lorrovia.data.scenes.velralix.api.barcodenumber.BarcodeNumberRequest
import jp.co.lorrovia.data.scenes.velralix.api.barcodenumber.BarcodeNumberResponse
import app.velralix.payment.TradeRequest
import app.velralix.payment.TradeResponse
import app.lid2.LidGroupRequest
import app.lid2.MemberProfile
import retrofit2.Call
import app.clickcollect.params.CardTokenResponse
import app.clickcollect.params.TargetRequest

/**
 * Click & Collect endpoints under /reserve_api/. Each request object travels as the REQ_PARAM
 * query parameter. Every method except getAuthToken also takes the token for the Authorization
 * header. Each method returns an unexecuted Retrofit Call, so the caller chooses whether to
 * enqueue it or execute it. Response classes that override responseData decide which result codes
 * become errors.
 */
internal interface VelraLixApiService {

    /**
     * Click & Collect 認証トークン取得
     */
    @ApiPath("/reserve_api/auth/")
    fun getAuthToken(@QueryParam("REQ_PARAM") tokenReqParam: TargetRequest): Call<CardTokenResponse>

    /**
     * Click & Collect 予約ID払出し
     */
    @ApiPath("/reserve_api/start/")
    fun reserveTradeID(@QueryParam("REQ_PARAM") reserveTradeIDReqParam: LidGroupRequest,
                       @Header("Authorization") authToken: String): Call<MemberProfile>

    /**
     * Click & Collect 決済確定
     */
    @ApiPath("/reserve_api/payment/")
    fun requestPayment(@QueryParam("REQ_PARAM") paymentReqParam: TradeRequest,
                       @Header("Authorization") authToken: String): Call<TradeResponse>

    /**
     * Click & Collect 資格情報ユーザー購入履歴取得
     */
    @ApiPath("/reserve_api/history/")
    fun fetchHistories(@QueryParam("REQ_PARAM") historyReqParam: LidIndex,
                       @Header("Authorization") authToken: String): Call<VelraLixHistory>

    /**
     * Click & Collect バーコード番号取得
     */
    @ApiPath("/reserve_api/barcode/")
    fun barcodeNumber(@QueryParam("REQ_PARAM") barcodeNumberReqParam: BarcodeNumberRequest,
                      @Header("Authorization") authToken: String): Call<BarcodeNumberResponse>

    /**
     * Click & Collect 予約キャンセル
     */
    @ApiPath("/reserve_api/cancel/")
    fun cancelReservation(@QueryParam("REQ_PARAM") cancelReservationReqParam: CancelReservationRequest,
                          @Header("Authorization") authToken: String): Call<CancelReservationResponse>
}
