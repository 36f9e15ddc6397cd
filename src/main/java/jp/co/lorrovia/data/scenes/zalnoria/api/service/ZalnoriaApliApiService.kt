/*
 * Retrofit interface with four GET endpoints. register and wallet send whatever key-value pairs
 * the caller puts in the map as query parameters. withdraw2 sends its request object as one
 * REQ_PARAM query value, turned into text by the Retrofit instance's string converter, or by
 * toString if none is set.
 */
package jp.co.lorrovia.data.scenes.zalnoria.api.service

import zalnoria.ZalnoriaWalletResponse
import app.peltelin.ZalnoriaRegisterResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import api.uuid.UuidInfoResponse
import app.zalnoria.BrateTecRequest
import app.zalnoria.WithdrawResponse

/**
 * ZALNORIA-specific API service
 */
interface ZalnoriaApliApiService {
    @GET("/lawson_ponta/felica_sp/api/getuuid.do")
    fun getUUID(): Call<UuidInfoResponse>

    @GET("/lawson_ponta/felica_api/register/")
    fun register(@QueryMap params: Map<String, String>): Call<ZalnoriaRegisterResponse>

    @GET("/lawson_ponta/felica_api/wallet/")
    fun wallet(@QueryMap params: Map<String, String>): Call<ZalnoriaWalletResponse>

    @GET("/lawson_ponta/felica_api/withdraw2/")
    fun withdraw2(@Query("REQ_PARAM") brateTecRequest: BrateTecRequest): Call<WithdrawResponse>

}
