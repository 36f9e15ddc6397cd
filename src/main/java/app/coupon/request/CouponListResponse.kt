/*
 * Models a coupon list reply that Gson reads: a list of coupon entries plus a count. Each entry
 * keeps every field as raw text under an upper-case JSON key. Gson sets the vals by reflection
 * after the initial values run, so null or zero remains only where the reply lacks that key.
 */
package app.coupon.request

import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

/**
 * Gson also reads the fields declared in CouponMessageResponse from the same JSON object.
 */
class CouponListResponse : CouponMessageResponse() {

    /**
     * Null when COUPON_LIST is missing, but an empty JSON array gives an empty list, so callers
     * should check both cases.
     */
    @field:com.google.gson.annotations.SerializedName("COUPON_LIST")
    @field:com.google.gson.annotations.Expose
    val couponList: List<CouponItem>? = null

    /**
     * Gson fills this through the field even though it is private, and it stays 0 when
     * COUPON_LIST_CNT is absent.
     */
    @field:com.google.gson.annotations.SerializedName("COUPON_LIST_CNT")
    @field:com.google.gson.annotations.Expose
    private val couponListCnt: Int = 0

    /**
     * One element of COUPON_LIST. It has no parsing logic, so flags, dates and counts reach
     * callers as unparsed nullable strings.
     */
    class CouponItem {

        @field:com.google.gson.annotations.SerializedName("ALCOHOL_COUPON")
        @field:com.google.gson.annotations.Expose
        val alcoholCoupon: String? = null

        @field:com.google.gson.annotations.SerializedName("COUPON_CODE")
        @field:com.google.gson.annotations.Expose
        val couponCode: String? = null

        @field:com.google.gson.annotations.SerializedName("COUPON_EXPLAIN")
        @field:com.google.gson.annotations.Expose
        val couponExplain: String? = null

        /**
         * Numeric text. Convert it before comparing, for example with toIntOrNull, which yields
         * null for a missing, empty or non-numeric value.
         */
        @field:com.google.gson.annotations.SerializedName("COUPON_LIMIT_CNT")
        @field:com.google.gson.annotations.Expose
        val couponLimitCnt: String? = null

        @field:com.google.gson.annotations.SerializedName("COUPON_NAME")
        @field:com.google.gson.annotations.Expose
        val couponName: String? = null

        @field:com.google.gson.annotations.SerializedName("COUPON_TYPE")
        @field:com.google.gson.annotations.Expose
        val couponType: String? = null

        /**
         * End of the display window, kept as unparsed text; nothing here checks it against the
         * current time.
         */
        @field:com.google.gson.annotations.SerializedName("DISPLAY_END_AT")
        @field:com.google.gson.annotations.Expose
        val displayEndAt: String? = null

        @field:com.google.gson.annotations.SerializedName("DISPLAY_START_AT")
        @field:com.google.gson.annotations.Expose
        val displayStartAt: String? = null

        @field:com.google.gson.annotations.SerializedName("LID_LIMITED")
        @field:com.google.gson.annotations.Expose
        val lidLimited: String? = null

        @field:com.google.gson.annotations.SerializedName("METHOD_OF_LIMIT_QUANTITY")
        @field:com.google.gson.annotations.Expose
        val methodOfLimitQuantity: String? = null

        @field:com.google.gson.annotations.SerializedName("NOTANDUM")
        @field:com.google.gson.annotations.Expose
        val notandum: String? = null

        @field:com.google.gson.annotations.SerializedName("PATTERN_OF_QUANTITY_LIMIT")
        @field:com.google.gson.annotations.Expose
        val patternOfQuantityLimit: String? = null

        /**
         * Flag text. Compare it as a string, since no Boolean conversion happens in this class.
         */
        @field:com.google.gson.annotations.SerializedName("QUANTITY_LIMIT_FLAG")
        @field:com.google.gson.annotations.Expose
        val quantityLimitFlag: String? = null

        @field:com.google.gson.annotations.SerializedName("RESERVABLE_TAG")
        @field:com.google.gson.annotations.Expose
        val reservableTag: String? = null

        @field:com.google.gson.annotations.SerializedName("RESERVE_TICKET_STOP_FLAG")
        @field:com.google.gson.annotations.Expose
        val reserveTicketStopFlag: String? = null

        @field:com.google.gson.annotations.SerializedName("THUMBNAIL_IMAGE")
        @field:com.google.gson.annotations.Expose
        val thumbnailImage: String? = null

        @field:com.google.gson.annotations.SerializedName("TOTAL_COUPON_CNT")
        @field:com.google.gson.annotations.Expose
        val totalCouponCnt: String? = null

        @field:com.google.gson.annotations.SerializedName("USE_POINT")
        @field:com.google.gson.annotations.Expose
        val usePoint: String? = null
    }
}
