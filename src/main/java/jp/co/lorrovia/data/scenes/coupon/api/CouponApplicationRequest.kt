/*
 * Gson-serialized base for coupon application requests, adding SEND_TIME and APPLI_KIND to each
 * subclass body.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.DateUtil
import app.auth.model.JsonBean

abstract class CouponApplicationRequest : JsonBean() {

    @Expose
    @SerializedName("SEND_TIME")
    private val sendTime = DateUtil.legacyDateTimeFormat("yyyyMMddHHmmss", true).format(System.currentTimeMillis())

    @Expose
    @SerializedName("APPLI_KIND")
    private var appliKind: String? = DEFAULT_APPLI_KIND

    companion object {
        const val DEFAULT_APPLI_KIND = "01"
    }
}
