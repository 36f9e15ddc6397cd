/*
 * Base for coupon API responses parsed by Gson, reading API_STATUS into two checks.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class CouponResponse {

    @Expose
    @SerializedName("ERROR_MESSAGE")
    var errorMessage: String? = null
        private set

    @Expose
    @SerializedName("API_STATUS")
    private var apiStatus: String? = null

    /**
     * "00" means success and "05" means canceled; a null or any other status makes both checks
     * false.
     */
    val isSuccess get(): Boolean = "00" == apiStatus

    val isCanceled get(): Boolean = "05" == apiStatus

    companion object
}
