/*
 * Carries the three identifiers of a coupon fetch request, which Gson writes under the keys given
 * by SerializedName, alongside whatever CouponApplicationRequest contributes.
 */
package app.coupon

import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

/**
 * [CouponRequest] is クーポン取得リクエスト.
 *
 * @property lawsonId ID
 * @property memberId 会員番号
 * @property getType 取得区分
 */
class CouponRequest(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("LAWSON_ID")
        private val lawsonId: String,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("MEMBER_ID")
        private val memberId: String,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("GET_TYPE")
        private val getType: String
) : CouponApplicationRequest() {
    /**
     * No constructor parameter sets this field, so it is always null, and Gson leaves null fields
     * out unless serializeNulls is enabled.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("COUPON_CODE")
    private val couponCode: String? = null // クーポンコード
}
