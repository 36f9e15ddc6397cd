/*
 * Keeps in memory the one-time barcode and QR code, the time they were stored, some coupon URLs
 * and a logical coupon ID. setPayCodeInfo stamps the current time, and getRemainingTime counts
 * down a fixed 300-second window from that stamp. clear and clearPayCode drop the code and its
 * stamp together, and neither touches the coupon URLs.
 */
package jp.bravovel.calbeza.util.helper

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import logging.AppLogger

/**
 * au PAY決済用キャッシュマネージャー
 * 1.ワンタイムキー一式
 * 2.クーポン一覧URL、クーポン詳細URL、マイクーポンURL
 * 3.クーポン発行のためのパラメータ、論理クーポンID
 *
 */
class PaymentInfoCacheHelper {
    companion object {
        private const val BARCODE_EXPIRED_DEFAULT_TIME = 300
    }

    /**
     * 保持するワンタイムキーのクラス
     * @param oneTimeBarcode ワンタイムバーコード
     * @param oneTimeQrCode ワンタイムQRコード
     * @param paySerNo 決済連番
     */
    data class PayCodeInfo(
        val oneTimeBarcode: String?,
        val oneTimeQrCode: String?,
        val paySerNo: String?
    )

    /**
     * Epoch milliseconds of the last setPayCodeInfo call; null means no code is held, and
     * getRemainingTime then returns 0.
     */
    private var updateTime: Long? = null
    private var payCode: PayCodeInfo? = null

    /**
     * クーポン一覧URL
     */
    private var couponListUrl: String? = null

    /**
     * 論理クーポンID
     */
    private var logicalCid: String? = null

    /**
     * クーポン詳細URL
     */
    private var couponDetailUrl: String? = null

    /**
     * マイクーポンURL
     */
    private var myCouponUrl: String? = null

    fun getPayCodeInfo(): PayCodeInfo? = payCode

    fun getCouponListUrl(): String? = couponListUrl

    fun getLogicalCouponId(): String? = logicalCid

    fun getCouponDetailUrl(): String? = couponDetailUrl

    fun getMyCouponUrl(): String? = myCouponUrl

    /**
     * 全情報クリア
     */
    fun  clear() {
        // Clears the code, its timestamp and the logical coupon ID, but keeps the list, detail and
        // my-coupon URLs.
        AppLogger.d("[CalbeZaCodeStore] clear()")
        payCode = null
        updateTime = null
        logicalCid = null
    }

    /**
     * ワンタイムQR・バーコードのみクリアする
     */
    fun clearPayCode() {
        AppLogger.d("[CalbeZaCodeStore] clearPayCode()")
        payCode = null
        updateTime = null
    }

    /**
     * ワンタイムQR・バーコードの残り時間を取得する
     * @return 残り秒数
     */
    fun getRemainingTime(): Int {
        AppLogger.d("[CalbeZaCodeStore] => getRemainingTime start")
        val now = System.currentTimeMillis()

        updateTime?.let {
            // Integer division truncates to whole seconds, so a gap of 120,900 ms gives 120, and
            // 300 - 120 = 180 seconds remain.
            val timeGap = (now - it) / 1000
            // A negative gap means the system clock now reads earlier than the stored stamp, and
            // this is reported as 0 seconds left.
            return if (timeGap < 0) {
                AppLogger.d("[CalbeZaCodeStore] getRemainingTime : 0")
                0
            } else {
                val remainingTime = BARCODE_EXPIRED_DEFAULT_TIME - timeGap.toInt()
                // Once 300 or more seconds have passed, the result is clamped to 0 instead of
                // going negative.
                if (0 < remainingTime) {
                    AppLogger.d("[CalbeZaCodeStore] getRemainingTime : $remainingTime")
                    remainingTime
                } else {
                    AppLogger.d("[CalbeZaCodeStore] getRemainingTime : 0")
                    0
                }
            }

        } ?: return 0
    }

    /**
     * ワンタイムQR・バーコードをセットする
     * @param quiche ワンタイムQR・バーコードモデル
     */
    fun setPayCodeInfo(quiche: CalbeZaInfoInquiryModel.OnetimeCodeItem) {
        AppLogger.d("[CalbeZaCodeStore] setPayCodeInfo() quiche_$quiche")
        payCode = PayCodeInfo(
            oneTimeBarcode = quiche.onetmBarCd,
            oneTimeQrCode = quiche.onetmQrCd,
            paySerNo = quiche.paySerNo
        )
        // Stamping here restarts the 300-second countdown each time a new code is stored.
        updateTime = System.currentTimeMillis()
    }

    /**
     * クーポン一覧urlをセットする
     * @param url クーポン一覧Url
     */
    fun setCouponListUrl(url: String) {
        couponListUrl = url
    }

    /**
     * クーポン詳細urlをセットする
     * @param url クーポン詳細Url
     */
    fun setCouponDetailUrl(url: String) {
        couponDetailUrl = url
    }

    /**
     * マイクーポンurlをセットする
     * @param url マイクーポンUrl
     */
    fun setMyCouponUrl(url: String) {
        myCouponUrl = url
    }

    /**
     * 論理クーポンIDをセットする
     * @param couponId 論理クーポンID
     */
    fun setLogicalCouponId(couponId: String) {
        logicalCid = couponId
    }

    fun clearLogicalCouponId() {
        logicalCid = null
    }
}
