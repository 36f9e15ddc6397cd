/*
 * Holds a postal code as a serializable value.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class PostalCode(
    number: String
): Serializable
{
    val number: CharSequence = number

    // Empty input passes. Otherwise the text must be numeric and exactly 7 characters, so
    // "1000001" passes while "100-0001", at 8 characters, fails.
    fun isValid(): Boolean =
        if (number.isEmpty()) true
        else TextValidator.isNumeric(number) && number.toString().length == 7

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostalCode) return false
        if (number != other.number) return false
        return true
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String {
        return number.toString()
    }

    companion object Defaults
}
