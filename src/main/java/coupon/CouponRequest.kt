/*
 * Immutable request body whose five private strings, fixed at construction, Gson writes under
 * uppercase keys such as DEAL_ID and COUPON_CODE; they have no getters here.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

class CouponRequest(
    @Expose
    @SerializedName("LAWSON_ID")
    private val lawsonId: String,

    @Expose
    @SerializedName("MEMBER_ID")
    private val memberId: String,

    @Expose
    @SerializedName("REQUEST_NO")
    private val requestNo: String,

    @Expose
    @SerializedName("DEAL_ID")
    private val dealId: String,

    @Expose
    @SerializedName("COUPON_CODE")
    private val couponCode: String
) : CouponApplicationRequest()
