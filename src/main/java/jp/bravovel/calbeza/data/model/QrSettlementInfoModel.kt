/*
 * Carries one QR settlement record as immutable string fields, and implements Serializable so
 * instances can go through Java object serialization.
 */
package jp.bravovel.calbeza.data.model

import java.io.Serializable

/**
 * Only auId and payId are non-null and default to empty strings, while the amounts such as payAmt
 * and dscntAmt stay strings and must be parsed before arithmetic.
 */
data class QrSettlementInfoModel(
    val auId: String = "",
    val payId: String = "",
    val paySerNo: String? = null,
    val payErrMsg: String? = null,
    val procDtime: String? = null,
    val procType: String? = null,
    val procTypeName: String? = null,
    val payWay: String? = null,
    val voucherNo: String? = null,
    val merchantId: String? = null,
    val merchantName: String? = null,
    val storeId: String? = null,
    val storeName: String? = null,
    val payAmt: String? = null,
    val dscntAmt: String? = null,
    val cpnId: String? = null,
    val cpnErrCd: String? = null,
    val cpnApplyErrMsg: String? = null,
    val paymntAmt: String? = null,
    val inqTo: String? = null,
    val tranId: String? = null,
) : Serializable
