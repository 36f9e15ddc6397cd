/*
 * Request body carrying four identity strings under upper-case JSON keys; each is marked @Expose,
 * so a Gson instance that excludes unexposed fields still writes them.
 */
package app.coupon6

import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

class CouponRegisterRequest(
    @com.google.gson.annotations.Expose @SerializedName("LAWSON_ID")
    private val lawsonId: String,
    @com.google.gson.annotations.Expose @SerializedName("KAI_ID")
    private val kaiId: String,
    @com.google.gson.annotations.Expose @SerializedName("BIRTH_DAY")
    private val birthday: String,
    @com.google.gson.annotations.Expose @SerializedName("SEX")
    private val sex: String
) : CouponRequest()
