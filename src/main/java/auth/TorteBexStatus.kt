/*
 * Error body that reads a token-expiry flag from JSON and leaves the validity check to subclasses.
 */
package auth

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class TorteBexStatus : ErrorBody {
    @Expose
    @SerializedName("LID_TOKEN_EXPIRED")
    private var torteBexExpired: String? = null

    /**
     * Only the exact strings "1" and "9" count as expired; null or any other value gives false.
     */
    fun isTokenExpired(): Boolean = torteBexExpired == "1" || torteBexExpired == "9"

    abstract fun isTokenValid(): Boolean

    companion object Defaults
}
