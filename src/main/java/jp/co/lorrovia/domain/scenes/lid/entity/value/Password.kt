/*
 * Holds a password as a serializable value that is valid when TextValidator.isAsciiWithoutSpaces
 * accepts it. toString returns the raw text.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class Password(
    val password: CharSequence
): Serializable
{
    fun isValid(): Boolean = TextValidator.isAsciiWithoutSpaces(password)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Password) return false
        if (password != other.password) return false
        return true
    }

    override fun hashCode(): Int {
        return password.hashCode()
    }

    override fun toString(): String {
        return password.toString()
    }
}
