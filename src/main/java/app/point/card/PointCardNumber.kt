/*
 * Wraps a card number for JSON transport. It prints as AES-encrypted JSON and compares by the
 * number alone.
 */
package app.point.card

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class PointCardNumber(
    @Expose @SerializedName("d_point_card_no") private val dPointCardNumber: String) :
    JsonBean() {
    // Returns the encrypted JSON form, or an empty string if encryption fails.
    override fun toString(): String {
        // The try also covers toJson, so an exception from either serializing or encrypting yields
        // an empty string.
        return try {
            val jsonStr = toJson()
            AesCrypto.encryptAes(jsonStr, AesCrypto.getFirstKey())
        }
        catch (e: Exception) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is PointCardNumber) {
            return false
        }

        if (this.dPointCardNumber != other.dPointCardNumber) {
            return false
        }

        return true
    }

    /**
     * Uses the same single field as equals, so equal instances have the same hash.
     */
    override fun hashCode(): Int {
        return this.dPointCardNumber.hashCode()
    }
}
