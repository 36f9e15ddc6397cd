/*
 * Gson model for a coupon list response: a top-level object holding the list and two counts, with
 * one nested class per coupon. Each property is bound to its upper-case JSON key by
 * @SerializedName, and @Expose matters only if the Gson instance excludes unannotated fields.
 * Every item field is a nullable String, so counts, flags and timestamps arrive as raw text and
 * any parsing is left to whoever reads them.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponListResponse {
    /**
     * Null when the key is missing or holds JSON null, so readers must treat a null list apart
     * from an empty one.
     */
    @Expose
    @SerializedName("COUPON_LIST")
    val coupon: List<CouponItem>? = null

    /**
     * Gson builds the object through its no-argument constructor, so this initializer's 0 remains
     * when the key is absent and a missing count looks the same as a real zero.
     */
    @Expose
    @SerializedName(value = "COUPON_LIST_CNT")
    val couponListCnt = 0

    @Expose
    @SerializedName(value = "RESERVABLE_CNT")
    val reservableCnt = 0

    class CouponItem {
        @Expose
        @SerializedName("COUPON_CODE")
        val couponCode: String? = null

        @Expose
        @SerializedName("STOCK_STATUS")
        val stockStatus: String? = null

        @Expose
        @SerializedName("COUPON_TYPE")
        val couponType: String? = null

        @Expose
        @SerializedName("COUPON_NAME")
        val couponName: String? = null

        @Expose
        @SerializedName("THUMBNAIL_IMAGE")
        val thumbnailImage: String? = null

        @Expose
        @SerializedName("DISPLAY_START_AT")
        val displayStartAt: String? = null

        @Expose
        @SerializedName("RESERVE_END_AT")
        val reserveEndAt: String? = null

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
         * Kept as the raw flag text; no flag value is interpreted in this model.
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
        @SerializedName("OTHER_CREDIT_MEMBER_VIEW_FLAG")
        val otherCreditMemberViewFlag: String? = null

        @Expose
        @SerializedName("LAWSON_CREDIT_MEMBER_VIEW_FLAG")
        val lawsonCreditMemberViewFlag: String? = null

        @Expose
        @SerializedName("OTHER_CASH_MEMBER_VIEW_FLAG")
        val otherCashMemberViewFlag: String? = null

        @Expose
        @SerializedName("LAWSON_CASH_MEMBER_VIEW_FLAG")
        val lawsonCashMemberViewFlag: String? = null

        @Expose
        @SerializedName("RESERVABLE_TAG")
        val reservableTag: String? = null

        @Expose
        @SerializedName("USE_POINT")
        val usePoint: String? = null

        @Expose
        @SerializedName("ALCOHOL_COUPON")
        val alcoholCoupon: String? = null

        @Expose
        @SerializedName("RESERVE_TICKET_STOP_FLAG")
        val reserveTicketStopFlag: String? = null
    }
}
