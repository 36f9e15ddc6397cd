/*
 * Turns a QR payment API response into a QrPayModel. The outer class holds a creation date, a
 * Codeisyif part and an optional Quicheif part. Private properties read each part and give false
 * when Quicheif is absent. toModel puts the Codeisyif HTTP check and MagiState into a MagiItem,
 * then passes the Quicheif flags and each Quicheif text field. Each text field is null whenever
 * quicheif is null.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.model.QrPayModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.data.source.remote.api.enum_.QuicheResultCode

/**
 * When codeisyif is omitted, a Codeisyif built from -1 and null is used, so magiState and the HTTP
 * check still read from an object.
 */
data class QrPayResponse(
    val createDate: String,
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val quicheif: Quicheif? = null
) {
    private val magiState: MagiState
        get() = codeisyif.magiState

    /**
     * Gives false rather than null when quicheif is missing, so the model always gets a definite
     * flag.
     */
    private val isHttpResponseOk: Boolean
        get() = quicheif?.isHttpResponseOk ?: false

    private val isHttpResponseSuccess: Boolean
        get() = codeisyif.isHttpResponseOk()

    private val isResultCdSuccess: Boolean
        get() = quicheif?.isResultCdSuccess ?: false

    fun toModel(): QrPayModel {
        // Arguments are positional, so their order must match the QrPayModel constructor; swapping
        // two String? fields such as payAmt and dscntAmt would still compile.
        return QrPayModel(
            MagiItem(isHttpResponseSuccess, magiState),
            isHttpResponseOk,
            isResultCdSuccess,
            quicheif?.tranId,
            quicheif?.voucherNo,
            quicheif?.payErrMsg,
            quicheif?.payDtime,
            quicheif?.merchantId,
            quicheif?.merchantName,
            quicheif?.storeId,
            quicheif?.storeName,
            quicheif?.payAmt,
            quicheif?.dscntAmt,
            quicheif?.cpnId,
            quicheif?.cpnErrCd,
            quicheif?.cpnApplyErrMsg,
            quicheif?.paymntAmt,
            quicheif?.inqTo
        )
    }

    /**
     * Nested parts are appended through their own toString, so Quicheif is shown in full, or as
     * the text null when absent.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("QrPayResponse(createDate=")
        sb.append(createDate)
        sb.append(", codeisyif=")
        sb.append(codeisyif)
        sb.append(", quicheif=")
        sb.append(quicheif)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Optional payment part; every field except httpResCd may be null, and amounts are kept as
     * text.
     */
    data class Quicheif(
        val httpResCd: Int,
        val resultCd: String?,
        val tranId: String?,
        val voucherNo: String?,
        val payErrMsg: String?,
        val payDtime: String?,
        val merchantId: String?,
        val merchantName: String?,
        val storeId: String?,
        val storeName: String?,
        val payAmt: String?,
        val dscntAmt: String?,
        val cpnId: String?,
        val cpnErrCd: String?,
        val cpnApplyErrMsg: String?,
        val paymntAmt: String?,
        val inqTo: String?
    ) {
        val isHttpResponseOk: Boolean
            get() = httpResCd == HttpStatusCode.OK.code

        val isResultCdSuccess: Boolean
            get() = resultCd == QuicheResultCode.QCH10000.code

        /**
         * True only when both checks pass; for example, status OK with any result code other than
         * QCH10000 gives false.
         */
        val isResultsSuccess: Boolean
            get() = isHttpResponseOk && isResultCdSuccess

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("Quicheif(httpResCd=")
            sb.append(httpResCd)
            sb.append(", resultCd=")
            sb.append(resultCd)
            sb.append(", tranId=")
            sb.append(tranId)
            sb.append(", voucherNo=")
            sb.append(voucherNo)
            sb.append(", payErrMsg=")
            sb.append(payErrMsg)
            sb.append(", payDtime=")
            sb.append(payDtime)
            sb.append(", merchantId=")
            sb.append(merchantId)
            sb.append(", merchantName=")
            sb.append(merchantName)
            sb.append(", storeId=")
            sb.append(storeId)
            sb.append(", storeName=")
            sb.append(storeName)
            sb.append(", payAmt=")
            sb.append(payAmt)
            sb.append(", dscntAmt=")
            sb.append(dscntAmt)
            sb.append(", cpnId=")
            sb.append(cpnId)
            sb.append(", cpnErrCd=")
            sb.append(cpnErrCd)
            sb.append(", cpnApplyErrMsg=")
            sb.append(cpnApplyErrMsg)
            sb.append(", paymntAmt=")
            sb.append(paymntAmt)
            sb.append(", inqTo=")
            sb.append(inqTo)
            sb.append(')')
            return sb.toString()
        }
    }
}
