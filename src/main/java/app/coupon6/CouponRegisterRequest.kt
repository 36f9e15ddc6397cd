package app.coupon6

import d3.c
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

class CouponRegisterRequest(
    @d3.a_2 @c("LAWSON_ID")
    private val lawsonId: String,
    @d3.a_2 @c("KAI_ID")
    private val kaiId: String,
    @d3.a_2 @c("BIRTH_DAY")
    private val birthday: String,
    @d3.a_2 @c("SEX")
    private val sex: String
) : CouponRequest()
