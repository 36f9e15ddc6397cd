/*
 * Gson-mapped reply to a token request. A caller checks isSuccess before reading the entity, which
 * holds the sid, sid2 and access token strings.
 */
package app.bratetec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BrateTecTokenResponse(
    @Expose @SerializedName("result") private val result : String?,
    @Expose @SerializedName("message") private val message : String?,
    @Expose @SerializedName("entity") private val entity : TokenEntity?

) {

    fun getEntity(): TokenEntity? {
        return entity
    }

    fun getMessage(): String? {
        return message
    }

    /**
     * Only the code "0" counts as success; null or any other code is a failure, and this class
     * offers no getter for the raw result.
     */
    val isSuccess: Boolean
        get() = (result == "0")

    override fun toString(): String {
        return "BrateTecTokenResponse(result=$result, message=$message, entity=$entity)"
    }

    data class TokenEntity(
        @Expose @SerializedName("sid")private val sid : String,
        @Expose @SerializedName("sid2") private val sid2 : String,
        @Expose @SerializedName("access_token") private val accessToken : String
    ) {

        fun getAccessToken(): String {
            return accessToken
        }

        fun getSid(): String {
            return sid
        }

        fun getSid2(): String {
            return sid2
        }

        override fun toString(): String {
            val sb = StringBuilder("Entity(")
            sb.append("sid=").append(sid)
            sb.append(", sid2=").append(sid2)
            sb.append(", accessToken=").append(accessToken)
            sb.append(')')
            return sb.toString()
        }

    }

}
