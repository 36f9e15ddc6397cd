/*
 * Holds one card number serialized under a single JSON key. Equality and hashing use that number,
 * and toString gives the AES-encrypted JSON instead of readable text.
 */
package app.ponta

import app.auth.model.JsonBean
import jp.co.lorrovia.utils.AesCrypto

class BrateTecInfo(
    @com.google.gson.annotations.SerializedName("ponta_card_no")
    @com.google.gson.annotations.Expose
    private val brateTecNumber: String
) : JsonBean() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrateTecInfo) return false

        if (brateTecNumber != other.brateTecNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return brateTecNumber.hashCode()
    }

    override fun toString(): String {
        // Left empty when encryption throws, so toString then returns an empty string.
        var enc = ""
        try {
            enc = AesCrypto.encryptAes(this.toJson(), AesCrypto.getFirstKey())
        } catch (e: Exception) {
            /* 何もしない */
        }

        return enc
    }
}
