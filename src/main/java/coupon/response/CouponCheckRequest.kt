/*
 * Request body for a coupon check, made of six string fields.
 */
package coupon.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

class CouponCheckRequest(
    @Expose @SerializedName("LAWSON_ID") private val lawsonId: String,
    @Expose @SerializedName("MEMBER_ID") private val memberId: String,
    @Expose @SerializedName("COUPON_CODE") private val couponCode: String,
    @Expose @SerializedName("BIRTHDAY") private val birthday: String,
    @Expose @SerializedName("LAWSON_CARD_FLG") private val lawsonCardFlg: String,
    @Expose @SerializedName("CASH_CREDIT_FLG") private val cashCreditFlg: String
) : CouponApplicationRequest()
