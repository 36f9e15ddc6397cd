package jp.co.lorrovia.data.scenes.coupon.api.service

import coupon2.CouponListResponse as NonPointMemberCouponListResponse
import app.coupon.model2.CampaignCouponResultResponse
import app.coupon5.CouponTagHolder
import retrofit2.http.GET
import jp.co.lorrovia.data.scenes.coupon.api.CouponListResponse
import retrofit2.Call

/**
 * クーポンマスタ取得
 */
interface CouponWwwApiService {

    /**
     * お試しクーポン一覧取得
     */
    @GET("/app/reserve_coupon/list/couponlist.json")
    fun getTrialCouponList(): Call<CouponListResponse>

    /**
     * アプリクーポン定義
     */
    @GET("/app/app-coupon/definition.json")
    fun getAppCouponDefinition(): Call<CouponTagHolder>

    /**
     * ポイント非会員向けクーポン一覧取得
     */
    @GET("/app/app-coupon/couponlist.json")
    fun getNonPointMemberCouponList(): Call<NonPointMemberCouponListResponse>

    /**
     * キャンペーン向けクーポン取得リスト
     */
    @GET("/app/ldcp_coupon/detail.json")
    fun getCampaignCouponList(): Call<CampaignCouponResultResponse>
}
