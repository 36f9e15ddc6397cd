/*
 * Holds three Gson-exposed credential strings, serialized under the keys sid, sid2 and
 * accessToken, with value equality over all three.
 */
package app.auth.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class XAuthorizationHeader constructor(
    @SerializedName("sid")
    @Expose
    private val sid: String,

    @SerializedName("sid2")
    @Expose
    private val sid2: String,

    @SerializedName("accessToken")
    @Expose
    private val accessToken: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, is unequal.
        if (other !is XAuthorizationHeader) return false

        if (sid != other.sid) return false
        if (sid2 != other.sid2) return false
        if (accessToken != other.accessToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with the multiplier 31 in field order, so it agrees with
        // equals, which compares the same three fields.
        var result = sid.hashCode()
        result = 31 * result + sid2.hashCode()
        result = 31 * result + accessToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "XAuthorizationHeader(" +
            "sid=$sid, " +
            "sid2=$sid2, " +
            "accessToken=$accessToken" +
            ")"
    }
}
