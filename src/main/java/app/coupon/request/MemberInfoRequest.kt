/*
 * Builds the member part of a coupon application request, which Gson writes under five upper-case
 * keys.
 */
package app.coupon.request

import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

/**
 * Every argument is a required non-null string, the birthday and both flags included, so callers
 * must format them before construction. The vals are private, so they have no getters to read them
 * back.
 */
class MemberInfoRequest(
        @com.google.gson.annotations.SerializedName("LAWSON_ID")
        @com.google.gson.annotations.Expose
        private val lawsonId: String,

        @com.google.gson.annotations.SerializedName("MEMBER_ID")
        @com.google.gson.annotations.Expose
        private val memberId: String,

        @com.google.gson.annotations.SerializedName("BIRTHDAY")
        @com.google.gson.annotations.Expose
        private val birthday: String,

        @com.google.gson.annotations.SerializedName("LAWSON_CARD_FLG")
        @com.google.gson.annotations.Expose
        private val lawsonCardFlg: String,

        @com.google.gson.annotations.SerializedName("CASH_CREDIT_FLG")
        @com.google.gson.annotations.Expose
        private val cashCreditFlg: String

) : CouponApplicationRequest()
