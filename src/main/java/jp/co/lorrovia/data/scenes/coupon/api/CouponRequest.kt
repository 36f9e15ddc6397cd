/*
 * Gson-serialized base for coupon requests, stamping each body with SEND_TIME and a fixed
 * APPLI_KIND.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.DateUtil
import app.auth.model.JsonBean

abstract class CouponRequest : JsonBean() {

    @Expose
    @SerializedName("SEND_TIME")
    private val sendTime: String = DateUtil.legacyDateTimeFormat("yyyyMMddHHmmss", true).format(System.currentTimeMillis())

    // 01固定
    @Expose
    @SerializedName("APPLI_KIND")
    private var appliKind: String? = "01"

    companion object
}
