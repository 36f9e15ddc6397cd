package jp.co.lorrovia.domain.scenes.lid.entity.value

/**
 * Character checks shared by the member form values. Every check fails on empty text; callers
 * that accept an empty field test for it first.
 */
object TextValidator {

    val instance: TextValidator
        get() = this

    /** Only the digits 0-9. */
    fun isNumeric(text: CharSequence): Boolean =
        text.isNotEmpty() && text.all { it in '0'..'9' }

    /** Only printable ASCII, with no spaces. */
    fun isAsciiWithoutSpaces(text: CharSequence): Boolean =
        text.isNotEmpty() && text.all { it in '!'..'~' }

    /** Only full-width katakana (with the long vowel mark and the middle dot). */
    fun isKatakana(text: CharSequence): Boolean =
        text.isNotEmpty() && text.all { it in '\u30A1'..'\u30FC' }

    /** A name field holds full-width katakana. */
    fun isValidName(text: CharSequence): Boolean = isKatakana(text)

    /** A PIN is printable ASCII with no spaces, the same rule the PIN screens enable their button by. */
    fun isValidPin(text: CharSequence): Boolean = isAsciiWithoutSpaces(text)
}
