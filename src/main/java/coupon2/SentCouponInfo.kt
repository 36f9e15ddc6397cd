/*
 * Gson model for one sent coupon, read only through the three CouponCodes getters. Each getter
 * returns one stored field unchanged, or null when its key was absent. Fields are private nullable
 * strings that Gson fills by reflection, so no code outside the class can set them.
 */
package coupon2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.coupon.state.CouponCodes
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponse

/**
 * 送付済みクーポン。
 */
class SentCouponInfo : CouponResponse(), CouponCodes {
    @Expose
    @SerializedName("LAWSON_ID")
    private var lawsonId : String? = null

    /**
     * キャンペーンID。
     */
    @Expose
    @SerializedName("CAMPAIGN_ID")
    private var campaignId : String? = null

    /**
     * クーポンバーコード。
     */
    @Expose
    @SerializedName("COUPON_BARCODE")
    private var couponBarcode : String? = null

    /**
     * クーポンバーコード番号。
     */
    @Expose
    @SerializedName("COUPON_BARCODE_NUMBER")
    private var couponBarcodeNumber : String? = null

    /**
     * クーポン利用フラグ。
     */
    @Expose
    @SerializedName("COUPON_USED_FLAG")
    private var couponUsedFlag : String? = null

    /**
     * クーポン送信日時。
     */
    @Expose
    @SerializedName("SEND_TIME")
    private var sendTime : String? = null

    /**
     * Returns COUPON_BARCODE as stored, with no trimming or formatting.
     */
    override val name : String?
        get() = couponBarcode

    override val barcode : String?
        get() = couponUsedFlag

    /**
     * Returns COUPON_BARCODE_NUMBER unchanged, or null when the response omitted it.
     */
    override val code : String?
        get() = couponBarcodeNumber
}
