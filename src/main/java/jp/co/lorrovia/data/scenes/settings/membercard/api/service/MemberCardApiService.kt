package jp.co.lorrovia.data.scenes.settings.membercard.api.service

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import app.bratetec.LoginRequest
import app.bratetec.MemberCardStatusResponse
import app.bratetec.BrateTecBarcodeStatusResponse
import app.bratetec.BrateTecTokenResponse
import app.bratetec.PontaIdRequest
import retrofit2.Call

/**
 * The barcode display call sends no request body; the other two send their request object under
 * the REQ_PARAM key.
 */
interface MemberCardApiService {

    @f_2("/point/ponta/registerDeviceToken")
    fun getBrateTecToken(
        @t_2("REQ_PARAM") request: LoginRequest,
    ): Call<BrateTecTokenResponse>

    @f_2("/point/ponta/registerDeviceAuth")
    fun getBrateTecStatus(
        @t_2("REQ_PARAM") request: PontaIdRequest,
    ): Call<MemberCardStatusResponse>

    @f_2("/point/ponta/display")
    fun getBrateTecBarcodeStatus(): Call<BrateTecBarcodeStatusResponse>
}
