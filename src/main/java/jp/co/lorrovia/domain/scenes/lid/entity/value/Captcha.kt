/*
 * Holds a captcha answer as a serializable value that is valid when
 * TextValidator.isAsciiWithoutSpaces accepts it.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class Captcha(
    val captcha: CharSequence
): Serializable
{
    fun isValid(): Boolean = TextValidator.isAsciiWithoutSpaces(captcha)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Captcha) return false
        // Uses the runtime type's equals, so two CharSequence kinds with the same characters need
        // not compare equal.
        if (captcha != other.captcha) return false
        return true
    }

    override fun hashCode(): Int {
        return captcha.hashCode()
    }

    override fun toString(): String {
        return captcha.toString()
    }
}
