package jp.co.lorrovia.data.scenes.point.api.service

import app.point.member.PointMemberCard
import app.point.member.PointMemberProfile
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * アプリAPI API
 *
 * 以下をはじめとするAPIの定義集
 * - 基本ポイント情報
 */
interface PointApliApiService {

    /**
     * アプリAPI 基本ポイント情報(getPointCardPoint)
     */
    @GET("/lawson_ponta/apli_api_apli/getPoint/")
    fun getPointCardPoint(@Query("REQ_PARAM") pointReqParam: PointMemberCard): Call<PointMemberProfile>
}
