/*
 * Holds a kana name as a serializable value.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class KanaName(
    kanaName: String
): Serializable
{
    val kanaName: CharSequence = kanaName

    // Trims the text, splits it only on half-width spaces, and requires every piece to pass
    // TextValidator.isKatakana. A doubled space yields an empty piece that must also pass.
    fun isValid(): Boolean =
        kanaName.trim().split(" ")
            .all { name -> TextValidator.isKatakana(name) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KanaName) return false
        if (kanaName != other.kanaName) return false
        return true
    }

    override fun hashCode(): Int {
        return kanaName.hashCode()
    }

    override fun toString(): String {
        return kanaName.toString()
    }
}
