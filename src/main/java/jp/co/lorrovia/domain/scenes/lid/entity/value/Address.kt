/*
 * Wraps a user-entered address as a serializable value. Empty text counts as valid. Otherwise
 * every character must be a letter, a digit, a hyphen or a character outside \x01–\x7E, so "東京1-2"
 * passes and "a b" fails.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

/**
 * 住所
 */
class Address(
    address: String
): Serializable
{
    val address: CharSequence = address

    /** 形式チェック: 空ならtrue, 空じゃないならASCII外の文字と英数字とハイフンのみtrue */
    fun isValid(): Boolean =
        if (address.isEmpty()) true
        else "^([^\\x01-\\x7E]|[0-9a-zA-Z-])+$".toRegex().matches(input = address)

    // The constructor only takes a String, so this compares string content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return address.toString()
    }
}
