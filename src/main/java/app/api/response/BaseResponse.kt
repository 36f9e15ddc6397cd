/*
 * Base for Gson-mapped API responses. The JSON "message" and "result" fields back the final
 * TorteBexStatus overrides, and a result of "0" counts as a valid token.
 */
package app.api.response

import auth.TorteBexStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseResponse : TorteBexStatus() {
    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("result")
    @Expose
    private val result: String = "0"

    final override fun isTokenValid(): Boolean = result == "0"

    final override val resultCode: Int
        get() = result.toInt()

    final override val errorMessage: String?
        get() = message

    final override val resultCodeString: String
        get() = result

    companion object {}
}
