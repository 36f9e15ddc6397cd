/*
 * Models a token response that Gson fills from JSON. The `entity` field holds a nested Entity2
 * whose `token` string comes from the "token" key. Both classes compare, hash and print by that
 * one value.
 */
package auth.oidc2

import app.base.ApiStatusResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LidProviderTokenResponse : ApiStatusResponse(){
    @field:Expose
    @field:SerializedName("entity")
    var entity: Entity2? = null
        /**
         * The setter is private, so other code can only read `entity`. Gson sets the field by
         * reflection.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LidProviderTokenResponse) return false
        // Only `entity` is compared, so nothing from ApiStatusResponse affects equality.
        if (entity != other.entity) return false
        return true
    }

    override fun hashCode(): Int {
        return entity?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LidProviderTokenResponse(entity=$entity)"
    }

    class Entity2 {
        @field:Expose
        @field:SerializedName("token")
        lateinit var token: String
            /**
             * Reading `token` before Gson sets it throws UninitializedPropertyAccessException, and
             * so do equals, hashCode and toString.
             */
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entity2) return false
            if (token != other.token) return false
            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "Entity(token=$token)"
        }

    }
}
