package app.coupon6

import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

class CouponRegisterRequest(
    @com.google.gson.annotations.Expose @c("LAWSON_ID")
    private val lawsonId: String,
    @com.google.gson.annotations.Expose @c("KAI_ID")
    private val kaiId: String,
    @com.google.gson.annotations.Expose @c("BIRTH_DAY")
    private val birthday: String,
    @com.google.gson.annotations.Expose @c("SEX")
    private val sex: String
) : CouponRequest()
