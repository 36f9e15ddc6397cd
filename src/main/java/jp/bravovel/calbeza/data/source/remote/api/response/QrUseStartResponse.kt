/*
 * Builds a QrUseStartModel from the QR use-start API response. toModel takes its result flag from
 * quicheif and its MAGI item from codeisyif's HTTP check and MAGI state. When quicheif is null,
 * the result flag is false. When codeisyif is not supplied, it defaults to Codeisyif(-1, null).
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.model.QrUseStartModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.data.source.remote.api.enum_.QuicheResultCode

/**
 * QR使用開始 APIレスポンス
 */
data class QrUseStartResponse(
    val createDate: String,
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val quicheif: Quicheif? = null,
    val pjkoif: Pjkoif? = null,
) {
    /**
     * MAGI のステータスを取得
     */
    private val magiState: MagiState
        get() = codeisyif.magiState

    /**
     * HTTPレスポンスの成功判定
     *
     * @return 成功した場合はtrue
     */
    private val isHttpResponseSuccess: Boolean
        get() = codeisyif.isHttpResponseOk()

    /**
     * APIレスポンスの成功判定
     *
     * @return 成功した場合はtrue
     */
    private val isResultsSuccess: Boolean
        get() = quicheif?.isQuicheResultSuccess() ?: false

    /**
     * QRコード使用開始API結果のモデルを返す
     *
     * @return QRコード使用開始API結果
     */
    fun toModel(): QrUseStartModel =
        QrUseStartModel(
            resultsSuccess = isResultsSuccess,
            magiItem = MagiItem(isHttpResponseSuccess, magiState)
        )

    /**
     * Holds the result codes of a get step and an optional set step. Success needs the get step to
     * pass, and needs the set step to pass only when set data is present.
     */
    data class Quicheif(
        val getHttpResCd: Int,
        val setHttpResCd: Int? = null,
        val getResultCd: String? = null,
        val setResultCd: String? = null,
    ) {
        private fun isGetHttpResponseOk(): Boolean =
            getHttpResCd == HttpStatusCode.OK.code

        // The get step accepts either QCH10000 or QCH11000, but isSetResultCdSuccess accepts only
        // QCH10000.
        private fun isGetResultCdSuccess(): Boolean =
            getResultCd == QuicheResultCode.QCH10000.code ||
                getResultCd == QuicheResultCode.QCH11000.code

        private fun isSetHttpResponseOk(): Boolean =
            setHttpResCd != null && setHttpResCd == HttpStatusCode.OK.code

        private fun isSetResultCdSuccess(): Boolean =
            setResultCd == QuicheResultCode.QCH10000.code

        // If both set fields are null, no set step is reported and the set check passes. If either
        // field is present, both fields must match.
        private fun isSetResultSuccess(): Boolean =
            if (setHttpResCd == null && setResultCd == null) {
                true
            } else {
                isSetHttpResponseOk() && isSetResultCdSuccess()
            }

        /**
         * QUICHEの実行結果が成功判定
         *
         * @return 成功した場合はtrue
         */
        fun isQuicheResultSuccess(): Boolean =
            isGetHttpResponseOk() &&
                isGetResultCdSuccess() &&
                isSetResultSuccess()
    }
}
