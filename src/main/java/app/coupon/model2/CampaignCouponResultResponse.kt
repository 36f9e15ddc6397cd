/*
 * Models a coupon list response: CNT holds a count and LIST the campaign coupons, each with its
 * codes, validity dates and optional thumbnail URL and app name.
 */
package app.coupon.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults of zero and null let the class be built with no arguments, so a response missing CNT or
 * LIST keeps these values.
 */
data class CampaignCouponResultResponse(

    @SerializedName("CNT")
    @Expose
    private var count: Int = 0,

    @SerializedName("LIST")
    @Expose
    var coupons: List<CampaignCouponItem>? = null
) {
    /**
     * JSON DataType周り定義.
     */
    data class CampaignCouponItem(

        @SerializedName("CAMPAIGN_ID")
        @Expose
        var campaignId: String,

        @SerializedName("GIFT_ID")
        @Expose
        var giftId: String,

        @SerializedName("COUPON_CODE")
        @Expose
        var couponCode: String,

        @SerializedName("COUPON_START_DATE")
        @Expose
        var couponStartDate: String,

        @SerializedName("COUPON_END_DATE")
        @Expose
        var couponEndDate: String,

        @SerializedName("THUMBNAIL_IMG_URL")
        @Expose
        var thumbnailImgUrl: String?,

        @SerializedName("APLI_COUPON_NAME")
        @Expose
        var apliCouponName: String?
    )
}
