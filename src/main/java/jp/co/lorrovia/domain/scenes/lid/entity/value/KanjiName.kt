/*
 * Holds a kanji full name as a serializable value whose validity needs full-width characters and
 * exactly one separating space.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

class KanjiName(
    kanjiName: String
): Serializable
{
    val kanjiName: CharSequence = kanjiName

    // Empty text passes. Otherwise, "山田 太郎" has one space and two full-width pieces, so it is
    // valid. "山田太郎" has no space, so it fails.
    fun isValid(): Boolean {
        if (kanjiName.isEmpty()) return true
        return isFullWidthName() && Regex("( |　)").findAll(kanjiName.trim()).count() == 1
    }

    fun isFullWidthName(): Boolean =
        kanjiName.trim().split(" ")
            .all { name ->
                name.isNotEmpty()
                    && "^[^\\x01-\\x7E\\uFF61-\\uFF9F]+$".toRegex().matches(input = name)
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KanjiName) return false
        if (kanjiName != other.kanjiName) return false
        return true
    }

    override fun hashCode(): Int {
        return kanjiName.hashCode()
    }

    override fun toString(): String {
        return kanjiName.toString()
    }
}
