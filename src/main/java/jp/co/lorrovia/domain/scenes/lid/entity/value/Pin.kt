/*
 * Wraps a PIN taken from an Android Editable, with no validation and no Serializable support.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import android.text.Editable

class Pin(
    pin: Editable
)
{
    /**
     * Stores the Editable reference, so it tracks later edits.
     */
    val pin: CharSequence = pin

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pin) return false
        if (pin != other.pin) return false
        return true
    }

    override fun hashCode(): Int {
        return pin.hashCode()
    }

    override fun toString(): String {
        return pin.toString()
    }
}
