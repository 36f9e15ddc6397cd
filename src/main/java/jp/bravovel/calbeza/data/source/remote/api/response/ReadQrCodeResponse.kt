/*
 * Holds a parsed QR-code read response made of a creation date, a status block, optional Rakuten,
 * Quiche and coupon blocks, and two URLs, and flattens it into a ReadQrCodeModel through toModel.
 * Each nested block judges its own success from its HTTP code and result code. The outer class
 * combines only the Rakuten and Quiche verdicts into one flag. Every check is a computed getter
 * over immutable fields, so nothing is cached.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import java.io.Serializable

import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.model.ReadQrCodeModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.CouponInfoResultCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.data.source.remote.api.enum_.QuicheResultCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.RakutenCalbeZaResultCode

data class ReadQrCodeResponse(
    val createDate: String,
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val rakutenif: Rakutenif? = null,
    val quicheif: Quicheif? = null,
    val couponInfoif: CouponInfoIf? = null,
    val url: String?,
    val callBackUrl: String?,
) {
    private val magiState: MagiState
        get() {
            return codeisyif.magiState
        }

    /**
     * Delegates entirely to codeisyif, whose check is defined outside this class; true only when
     * that check passes.
     */
    private val isHttpResponseSuccess: Boolean
        get() {
            // Magiにて定義されたステータスコードがエラーの場合
            if (!codeisyif.isHttpResponseOk()) return false

            return true
        }

    private val isResultsSuccess: Boolean
        get() {
            // A null Rakuten block skips this check, and only an explicit Rakuten failure rejects
            // here. For example, a null Rakuten block with a successful Quiche block gives true,
            // while a successful Rakuten block with a null Quiche block gives false.
            if (rakutenif?.isResultsSuccess == false) return false
            // Quicheの結果が無い場合は失敗とする
            return quicheif?.isResultsSuccess == true
        }

    /**
     * The coupon block is passed through unchecked, and its isResultsSuccess is not consulted
     * here. A missing Rakuten or Quiche block yields nulls for its fields and false for its static
     * flag, because null == true is false.
     */
    fun toModel(): ReadQrCodeModel {
        return ReadQrCodeModel(
            MagiItem(isHttpResponseSuccess, magiState),
            url,
            rakutenif,
            quicheif?.storeName,
            quicheif?.payAmt,
            quicheif?.procNo,
            quicheif?.onetmQrCd,
            isResultsSuccess,
            rakutenif?.isStaticAmount == true, //　静的かどうかを格納
            quicheif?.isStaticAmount == true,
            couponInfoif,
            callBackUrl
        )
    }

    data class Rakutenif(
        val httpResCd: Int,//エンジン内で受け取ったHTTPヘッダステータス
        val resultCd: String?,//楽天ペイアプリのエラーコード
        val totalAmount: Int?,//CPM型のバーコード：合計金額 MPM型のバーコード：null
        val errorMessage: String?//	日本語エラーメッセージ
    ){
        private val isHttpResponseOk: Boolean
            get() {
                // ステータスコードがOKでない場合
                if (httpResCd != HttpStatusCode.OK.code) return false
                return true
            }

        private val isResultCdSuccess : Boolean
            get() {
                // 成功判定以外は全て失敗とする
                if (resultCd != RakutenCalbeZaResultCode.SUCCESS.code) return false

                return true
            }

        /**
         * The HTTP code must equal OK, checked first, and resultCd must equal SUCCESS; a null
         * resultCd fails the second test.
         */
        val isResultsSuccess: Boolean
            get() {
                if (!isHttpResponseOk) return  false

                if (!isResultCdSuccess) return false

                return true
            }

        /**
         * True when no amount is present or it is zero; for example, 0 gives true and 500 gives
         * false.
         */
        val isStaticAmount: Boolean
            get() = totalAmount == null || totalAmount == 0
    }

    data class Quicheif(
        val httpResCd: Int,
        val resultCd: String?,//	結果コード
        val merchantId: String?, //	QUICPay 店舗一意ID
        val merchantName: String?, //	店舗名（支払い画面の表示と同じ）
        val storeId: String?, //	店舗ID
        val storeName: String?, //	QRコードに書き込まれている店舗名（支払い画面の表示と同じ）
        val payAmt: Int?, //	決済金額
        val onetmQrCd: String?, //	AR CODEのID
        val procNo: String? //	QUICPay 処理No
    ){
        private val isHttpResponseOk: Boolean
            get() {
                // ステータスコードがOKでない場合
                if (httpResCd != HttpStatusCode.OK.code) return false
                return true
            }

        private val isResultCdSuccess : Boolean
            get() {
                // 成功判定以外は全て失敗とする
                if (resultCd != QuicheResultCode.QCH10000.code) return false

                return true
            }

        val isResultsSuccess: Boolean
            get() {
                if (!isHttpResponseOk) return  false

                if (!isResultCdSuccess) return false

                return true
            }

        /**
         * Same rule as in Rakutenif but applied to payAmt: null or 0 means static.
         */
        val isStaticAmount: Boolean
            get() = payAmt == null || payAmt == 0
    }

    data class CouponInfoIf(
        val httpResCd: String?,
        val resultCd: String?,
        val logicalCid : String?,
        val setCouponMsg : String?,
        val setCouponMsgColor : String?
    ) : Serializable {
        /**
         * httpResCd is text here, so it is compared with the OK code converted to a string and
         * must match it exactly.
         */
        private val isHttpResponseOk: Boolean
            get() {
                // ステータスコードがOKでない場合
                if (httpResCd != HttpStatusCode.OK.code.toString()) return false
                return true
            }

        /**
         * A no-coupon result also counts as success, so whether a coupon applies is decided
         * separately by isApplyCoupon.
         */
        private val isResultCdSuccess : Boolean
            get() {
                // 成功判定以外は全て失敗とする
                if (resultCd != CouponInfoResultCode.SUCCESS.code && resultCd != CouponInfoResultCode.NO_COUPON.code) return false
                return true
            }

        /**
         * 自動クーポンの適用可否判定
         * @return true:適用可、false:適用不可（クーポン無し）
         */
        fun isApplyCoupon() : Boolean {
            // Exact string match of logicalCid against one fixed literal; null or any other value
            // gives false.
            return logicalCid == "90000000000000000000"
        }

        /**
         * Both private checks must pass, and either one failing returns false.
         */
        val isResultsSuccess: Boolean
            get() {
                if (!isHttpResponseOk) return  false

                if (!isResultCdSuccess) return false

                return true
            }
    }
}
