/*
 * Holds the parameters of an info inquiry request in a data class that kotlinx.serialization can
 * serialize and that extends RequestParameter.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String that defaults to null, so callers pass by name only the
 * flags and values they need.
 */
@Serializable
data class CalbeZaInfoInquiryRequest(
    val getUserFlg: String? = null,
    val getCampaignFlg: String? = null,
    val getStaticFlg: String? = null,
    val getAppControlFlg: String? = null,
    val getQrCodeFlg: String? = null,
    val secHash: String? = null,
    val getPointFlg: String? = null,
    val getCreditFlg: String? = null,
    val getJbankFlg: String? = null,
    val toyotaId: String? = null,
    val getPaySdkLogicalCouponFlg: String? = null,
    val getGachaBannerFlg: String? = null
) : RequestParameter()
