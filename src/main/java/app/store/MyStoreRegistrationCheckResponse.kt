/*
 * Maps the registration-check JSON, whose entity carries only the is_registrable flag. Both levels
 * are nullable and have private setters, so a missing entity or flag stays null, and callers must
 * tell null apart from false. Equality, hashing and toString go by value through entity.
 */
package app.store

import app.api.response.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyStoreRegistrationCheckResponse : BaseResponse(){

    @SerializedName("entity")
    @Expose
    var entity: RegistrationEntity? = null
        private set

    class RegistrationEntity{
        @SerializedName("is_registrable")
        @Expose
        var isRegistrable: Boolean? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegistrationEntity) return false

            if (isRegistrable != other.isRegistrable) return false

            return true
        }

        override fun hashCode(): Int {
            return isRegistrable?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Entity(isRegistrable=$isRegistrable)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyStoreRegistrationCheckResponse) return false

        // Fields inherited from BaseResponse are not compared, so two responses with equal
        // entities are equal.
        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int {
        return entity?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyStoreRegistrationCheckResponse(entity=$entity)"
    }
}
