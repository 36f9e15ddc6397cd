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
        @d3.a_2
        @d3.c("LAWSON_ID")
        private val lawsonId: String,
        @d3.a_2
        @d3.c("MEMBER_ID")
        private val memberId: String,
        @d3.a_2
        @d3.c("GET_TYPE")
        private val getType: String
) : CouponApplicationRequest() {
    /**
     * No constructor parameter or setter assigns this field, so COUPON_CODE always carries null.
     */
    @d3.a_2
    @d3.c("COUPON_CODE")
    private val couponCode: String? = null // クーポンコード
}
