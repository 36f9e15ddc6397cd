package app.coupon.model2

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * Both fields have defaults, so a no-argument instance has count 0 and coupons null; callers must
 * null-check the list.
 */
data class CampaignCouponResultResponse(

    @c("CNT")
    @a_2
    private var count: Int = 0,

    @c("LIST")
    @a_2
    var coupons: List<CampaignCouponItem>? = null
) {
    /**
     * JSON DataType周り定義.
     */
    data class CampaignCouponItem(

        @c("CAMPAIGN_ID")
        @a_2
        var campaignId: String,

        @c("GIFT_ID")
        @a_2
        var giftId: String,

        @c("COUPON_CODE")
        @a_2
        var couponCode: String,

        @c("COUPON_START_DATE")
        @a_2
        var couponStartDate: String,

        @c("COUPON_END_DATE")
        @a_2
        var couponEndDate: String,

        @c("THUMBNAIL_IMG_URL")
        @a_2
        var thumbnailImgUrl: String?,

        @c("APLI_COUPON_NAME")
        @a_2
        var apliCouponName: String?
    )
}
