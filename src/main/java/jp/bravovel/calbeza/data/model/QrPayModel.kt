/*
 * Gathers the fields of a QR payment result, tied to a MagiItem.
 */
package jp.bravovel.calbeza.data.model

/**
 * Every field except magiItem has a default, false for the two flags and null for each string, so
 * an instance can be built from magiItem alone.
 */
data class QrPayModel (
    val magiItem: MagiItem,

    val isResultHttpResCdSuccess: Boolean = false,
    val isResultResultCdSuccess: Boolean = false,
    val tranId: String? = null,
    val voucherNo: String? = null,
    val payErrMsg: String? = null,

    val payDtime: String? = null,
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
    val inqTo: String? = null

)
