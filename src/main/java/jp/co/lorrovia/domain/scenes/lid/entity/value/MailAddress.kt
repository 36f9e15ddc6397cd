/*
 * Holds a mail address as a serializable value with a shallow format check.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class MailAddress(
    val mailAddress: CharSequence
): Serializable
{
    // Needs TextValidator.isAsciiWithoutSpaces to pass and exactly one '@'. For example, "a@b@c"
    // fails the count and "ab" fails with zero.
    fun isValid(): Boolean {
        if (! TextValidator.isAsciiWithoutSpaces(mailAddress)) return false
        return mailAddress.count { it == '@' } == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailAddress) return false
        if (mailAddress != other.mailAddress) return false
        return true
    }

    override fun hashCode(): Int {
        return mailAddress.hashCode()
    }

    override fun toString(): String {
        return mailAddress.toString()
    }
}
