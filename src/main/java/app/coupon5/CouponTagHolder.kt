/*
 * Holds the coupon_tag string list from JSON; it stays empty when the key is absent.
 */
package app.coupon5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponTagHolder{
    @SerializedName("coupon_tag")
    @Expose
    var couponTag: List<String> = emptyList()
        private set
}
