package app.coupon.request

import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

/**
 * All five values are required non-null strings; the two flags are kept as text, not Boolean.
 */
class MemberInfoRequest(
        @d3.c("LAWSON_ID")
        @d3.a_2
        private val lawsonId: String,

        @d3.c("MEMBER_ID")
        @d3.a_2
        private val memberId: String,

        @d3.c("BIRTHDAY")
        @d3.a_2
        private val birthday: String,

        @d3.c("LAWSON_CARD_FLG")
        @d3.a_2
        private val lawsonCardFlg: String,

        @d3.c("CASH_CREDIT_FLG")
        @d3.a_2
        private val cashCreditFlg: String

) : CouponApplicationRequest()
