/*
 * Gson-mapped status reply for a member card, holding only a result code and message.
 */
package app.bratetec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberCardStatusResponse(
    @Expose @SerializedName("result") private val result: String?,
    @Expose @SerializedName("message") private val message: String?
) {

    fun getMessage(): String? {
        return message
    }

    fun getResult(): String? {
        return result
    }

    val isSuccess: Boolean
        get() = (result == "0")

    /**
     * Accepts "1" as well as "0", whereas isSuccess rejects "1"; null or any other code makes both
     * false.
     */
    val isSuccessOrPending: Boolean
        get() = (result == "0") || (result == "1")

    override fun toString(): String {
        val sb = StringBuilder("MemberCardStatusResponse(")
        sb.append("result=").append(result)
        sb.append(", message=").append(message)
        sb.append(')')
        return sb.toString()
    }
}
