/*
 * Holds a phone number as a serializable value.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class PhoneNumber(
    val number: CharSequence
): Serializable
{
    // Empty input passes. Otherwise only TextValidator.isNumeric decides, and this method checks
    // no length, so "1" and a very long digit string both depend on it alone.
    fun isValid(): Boolean = if (number.isEmpty()) true else TextValidator.isNumeric(number)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false
        if (number != other.number) return false
        return true
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String {
        return number.toString()
    }
}
