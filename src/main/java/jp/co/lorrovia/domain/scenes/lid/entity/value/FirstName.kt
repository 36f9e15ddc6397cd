/*
 * Wraps first-name text from an Android Editable. The class is not Serializable and has no
 * validation.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import android.text.Editable

class FirstName(
    firstName: Editable
)
{
    /**
     * The Editable reference itself is kept, so later edits to it change what toString returns.
     */
    val firstName: CharSequence = firstName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstName) return false
        if (firstName != other.firstName) return false
        return true
    }

    override fun hashCode(): Int {
        return firstName.hashCode()
    }

    override fun toString(): String {
        return firstName.toString()
    }
}
