package app.coupon.request

import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

class CouponListResponse : CouponMessageResponse() {

    /**
     * Stays null when nothing sets it, so callers must handle null as well as an empty list.
     */
    @field:d3.c("COUPON_LIST")
    @field:d3.a_2
    val couponList: List<CouponItem>? = null

    /**
     * Private and defaults to 0; nothing here checks it against couponList's size.
     */
    @field:d3.c("COUPON_LIST_CNT")
    @field:d3.a_2
    private val couponListCnt: Int = 0

    /**
     * Every field is a nullable String, including counts such as couponLimitCnt and
     * totalCouponCnt. Numeric use needs parsing that tolerates null and non-digit text.
     */
    class CouponItem {

        @field:d3.c("ALCOHOL_COUPON")
        @field:d3.a_2
        val alcoholCoupon: String? = null

        @field:d3.c("COUPON_CODE")
        @field:d3.a_2
        val couponCode: String? = null

        @field:d3.c("COUPON_EXPLAIN")
        @field:d3.a_2
        val couponExplain: String? = null

        @field:d3.c("COUPON_LIMIT_CNT")
        @field:d3.a_2
        val couponLimitCnt: String? = null

        @field:d3.c("COUPON_NAME")
        @field:d3.a_2
        val couponName: String? = null

        @field:d3.c("COUPON_TYPE")
        @field:d3.a_2
        val couponType: String? = null

        @field:d3.c("DISPLAY_END_AT")
        @field:d3.a_2
        val displayEndAt: String? = null

        @field:d3.c("DISPLAY_START_AT")
        @field:d3.a_2
        val displayStartAt: String? = null

        @field:d3.c("LID_LIMITED")
        @field:d3.a_2
        val lidLimited: String? = null

        @field:d3.c("METHOD_OF_LIMIT_QUANTITY")
        @field:d3.a_2
        val methodOfLimitQuantity: String? = null

        @field:d3.c("NOTANDUM")
        @field:d3.a_2
        val notandum: String? = null

        @field:d3.c("PATTERN_OF_QUANTITY_LIMIT")
        @field:d3.a_2
        val patternOfQuantityLimit: String? = null

        @field:d3.c("QUANTITY_LIMIT_FLAG")
        @field:d3.a_2
        val quantityLimitFlag: String? = null

        @field:d3.c("RESERVABLE_TAG")
        @field:d3.a_2
        val reservableTag: String? = null

        @field:d3.c("RESERVE_TICKET_STOP_FLAG")
        @field:d3.a_2
        val reserveTicketStopFlag: String? = null

        @field:d3.c("THUMBNAIL_IMAGE")
        @field:d3.a_2
        val thumbnailImage: String? = null

        @field:d3.c("TOTAL_COUPON_CNT")
        @field:d3.a_2
        val totalCouponCnt: String? = null

        @field:d3.c("USE_POINT")
        @field:d3.a_2
        val usePoint: String? = null
    }
}
