/*
 * Gson model of the special coupon list reply. The coupon list comes from COUPON_LIST, and each
 * item's fields are kept exactly as the raw nullable strings sent, so counts, points, flags and
 * dates must still be parsed by whoever reads them.
 */
package specialcoupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

/**
 * スペシャルクーポン一覧 (coupon_api/special) のレスポンス。Each item carries the columns of
 * special_coupons, under the same names in upper case.
 */
class SpecialCouponResponse : CouponMessageResponse() {

    @Expose
    @SerializedName("COUPON_LIST")
    val specialCoupons: List<SpecialCouponListItem>? = null

    /**
     * Gson fills these val fields by reflection, so a key absent from an item leaves its field
     * null.
     */
    class SpecialCouponListItem {
        @Expose
        @SerializedName("COUPON_CODE")
        val couponCode: String? = null

        @Expose
        @SerializedName("COUPON_TYPE")
        val couponType: String? = null

        @Expose
        @SerializedName("COUPON_NAME")
        val couponName: String? = null

        /**
         * Points arrive as text, for example "300", and need converting before any arithmetic.
         */
        @Expose
        @SerializedName("USE_POINT")
        val usePoint: String? = null

        @Expose
        @SerializedName("THUMBNAIL_IMAGE")
        val thumbnailImage: String? = null

        /**
         * The display period is plain text here; no date format is checked or parsed.
         */
        @Expose
        @SerializedName("DISPLAY_START_AT")
        val displayStartAt: String? = null

        @Expose
        @SerializedName("DISPLAY_END_AT")
        val displayEndAt: String? = null

        @Expose
        @SerializedName("COUPON_EXPLAIN")
        val couponExplain: String? = null

        @Expose
        @SerializedName("NOTANDUM")
        val notandum: String? = null

        /**
         * Flags are passed on as sent; no value of them is interpreted in this model.
         */
        @Expose
        @SerializedName("QUANTITY_LIMIT_FLAG")
        val quantityLimitFlag: String? = null

        @Expose
        @SerializedName("COUPON_LIMIT_CNT")
        val couponLimitCnt: String? = null

        @Expose
        @SerializedName("TOTAL_COUPON_CNT")
        val totalCouponCnt: String? = null

        @Expose
        @SerializedName("LID_LIMITED")
        val lidLimited: String? = null

        @Expose
        @SerializedName("RESERVABLE_TAG")
        val reservableTag: String? = null

        @Expose
        @SerializedName("RESERVE_TICKET_STOP_FLAG")
        val reserveTicketStopFlag: String? = null

        @Expose
        @SerializedName("ALCOHOL_COUPON")
        val alcoholCoupon: String? = null

        @Expose
        @SerializedName("METHOD_OF_LIMIT_QUANTITY")
        val methodOfLimitQuantity: String? = null

        @Expose
        @SerializedName("PATTERN_OF_QUANTITY_LIMIT")
        val patternOfQuantityLimit: String? = null
    }
}
