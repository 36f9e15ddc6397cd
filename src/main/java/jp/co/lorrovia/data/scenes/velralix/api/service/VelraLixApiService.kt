/*
 * Retrofit declarations for the Click & Collect reserve_api calls: auth token, trade ID issuance,
 * payment confirmation, history, barcode number and cancellation. Every call is a GET that puts
 * its request object in the REQ_PARAM query parameter; how that object becomes a string depends on
 * the converter the Retrofit instance uses. getAuthToken is the only method with no Authorization
 * header, so it is the only one usable before a token exists. Each method returns an unexecuted
 * Call, and the caller must enqueue or execute it to send anything.
 */
package jp.co.lorrovia.data.scenes.velralix.api.service

import cancel.CancelReservationRequest
import cancel.CancelReservationResponse
import app.velralix.data.VelraLixHistory
import app.velralix.data.LidIndex
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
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
 * Declared internal, so it is visible only inside this module, unlike the public plain and www
 * services.
 */
internal interface VelraLixApiService {

    /**
     * Click & Collect 認証トークン取得
     */
    @GET("/reserve_api/auth/")
    fun getAuthToken(@Query("REQ_PARAM") tokenReqParam: TargetRequest): Call<CardTokenResponse>

    /**
     * Click & Collect 予約ID払出し
     */
    @GET("/reserve_api/start/")
    fun reserveTradeID(@Query("REQ_PARAM") reserveTradeIDReqParam: LidGroupRequest,
                       @Header("Authorization") authToken: String): Call<MemberProfile>

    /**
     * Click & Collect 決済確定
     */
    @GET("/reserve_api/payment/")
    fun requestPayment(@Query("REQ_PARAM") paymentReqParam: TradeRequest,
                       @Header("Authorization") authToken: String): Call<TradeResponse>

    /**
     * Click & Collect 資格情報ユーザー購入履歴取得
     */
    @GET("/reserve_api/history/")
    fun fetchHistories(@Query("REQ_PARAM") historyReqParam: LidIndex,
                       @Header("Authorization") authToken: String): Call<VelraLixHistory>

    /**
     * Click & Collect バーコード番号取得
     */
    @GET("/reserve_api/barcode/")
    fun barcodeNumber(@Query("REQ_PARAM") barcodeNumberReqParam: BarcodeNumberRequest,
                      @Header("Authorization") authToken: String): Call<BarcodeNumberResponse>

    /**
     * Click & Collect 予約キャンセル
     */
    @GET("/reserve_api/cancel/")
    fun cancelReservation(@Query("REQ_PARAM") cancelReservationReqParam: CancelReservationRequest,
                          @Header("Authorization") authToken: String): Call<CancelReservationResponse>
}
