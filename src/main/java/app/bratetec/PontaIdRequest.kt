/*
 * Wraps one ponta_id value. As in LoginRequest, toString returns the ID as encrypted JSON, or an
 * empty string if serialization or encryption throws.
 */
package app.bratetec

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

data class PontaIdRequest constructor(
    @Expose @SerializedName("ponta_id") private val pontaId: String
) {
    // Encrypted JSON of this request
    override fun toString(): String {
        return try {
            val g = GsonBuilder()
            g.excludeFieldsWithoutExposeAnnotation()
            val json = g.create().toJson(this)
            AesCrypto.encryptAes(json, AesCrypto.getFirstKey())
        } catch (ignored: Exception) {
            ""
        }
    }
}
