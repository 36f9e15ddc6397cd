/*
 * Base for Gson-parsed responses with a "RESULT" string.
 */
package jp.co.lorrovia.data.scenes.point

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class ResultResponse {
    @SerializedName("RESULT")
    @Expose
    private var result: String? = null

    /**
     * True only when RESULT is non-empty and starts with "0"; a missing or empty RESULT gives
     * false.
     */
    fun isZeroResult(): Boolean {
        if (this.result == null || this.result!!.isEmpty()) {
            return false
        }
        return result!!.startsWith("0")
    }

    companion object
}
