/*
 * Holds what a QR code read returned: url, store, amount, codes, coupon and partner parts. Every
 * field has a default, so a bare instance reports resultsSuccess as false.
 */
package jp.bravovel.calbeza.data.model

import jp.bravovel.calbeza.data.source.remote.api.response.ReadQrCodeResponse

data class ReadQrCodeModel(
    val magiItem: MagiItem? = null,
    val url: String? = null,
    val rakutenif: ReadQrCodeResponse.Rakutenif? = null,
    val storeName: String? = null,
    val payAmt: Int? = 0,
    val procNo: String? = null,
    val oneTimeCode: String? = null,
    val resultsSuccess: Boolean = false,
    val isStaticTotalAmount: Boolean = false,
    val isStaticPayAmount: Boolean = false,
    val couponInfoif: ReadQrCodeResponse.CouponInfoIf? = null,
    val callBackUrl: String? = null,
)
