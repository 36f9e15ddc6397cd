/*
 * Wraps last-name text taken from an Android Editable, with no validation and no Serializable
 * support.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import android.text.Editable

class LastName(
    lastName: Editable
)
{
    /**
     * Keeps the Editable reference rather than a snapshot, so later edits show through.
     */
    val lastName: CharSequence = lastName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastName) return false
        if (lastName != other.lastName) return false
        return true
    }

    override fun hashCode(): Int {
        return lastName.hashCode()
    }

    override fun toString(): String {
        return lastName.toString()
    }
}
