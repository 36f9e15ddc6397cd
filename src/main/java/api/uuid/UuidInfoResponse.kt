/*
 * Holds a Gson-mapped reply carrying RESULT and UUID strings, exposes the UUID as its Named title,
 * and compares instances by both fields.
 */
package api.uuid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.bluetooth.Named

class UuidInfoResponse(
    @Expose
    @SerializedName("RESULT")
    private var result: String,

    @Expose
    @SerializedName("UUID")
    private var uuid: String
) : Named {

    override val title: String get() = uuid

    /**
     * True only when RESULT is exactly the string "00"; any other value counts as failure.
     */
    fun isSuccess() = result == "00"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UuidInfoResponse -> false
        result != other.result -> false
        uuid != other.uuid -> false
        else -> true
    }

    override fun hashCode(): Int {
        val result1 = 31 * result.hashCode()
        return result1 + uuid.hashCode()
    }

    override fun toString(): String = "UUIDInfoResponse(result=$result, uuid=$uuid)"

    companion object
}
