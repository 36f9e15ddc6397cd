/*
 * String helpers for parsing URIs, dates and numbers, URL-decoding and hex hashing; most of them
 * catch failures and return null, an empty string or zero instead of throwing.
 */
package jp.bravovel.calbeza.util.extension

import android.graphics.Color
import android.net.Uri
import java.io.IOException
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import jp.bravovel.calbeza.data.source.remote.api.enum_.PontaLink

/**
 * Null or unparsable input is caught, and relative results such as "/path" are rejected because
 * they have no scheme.
 */
fun String?.toUri() = try {
    val result = Uri.parse(this)
    if (result.isAbsolute) result else null
} catch (error: Throwable) {
    null
}

fun String.getValueOfPontaLink() =
    PontaLink.values().find { it.status == this } ?: PontaLink.NOT_LINKED

/**
 * With no slash, lastIndexOf returns -1, so the whole string is returned; "a/b/c.txt" gives
 * "c.txt".
 */
fun String.getFileNameByPath(): String = substring(lastIndexOf("/") + 1, length)

fun String.convertDateFormatString(dateFormat: String, afterFormat: String): String? =
    try {
        val dateFormatter = SimpleDateFormat(dateFormat, Locale.JAPAN)
        val date = dateFormatter.parse(this)
        val afterDateFormatter = SimpleDateFormat(afterFormat, Locale.JAPAN)
        afterDateFormatter.format(date)
    } catch (error: Throwable) {
        null
    }

/**
 * "+" becomes a space, and malformed percent escapes are caught and yield an empty string.
 */
fun String.decode(): String = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: Throwable) {
    null
} ?: ""

fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}


/**
 * Accepts an optional minus sign, no leading zeros and an optional fraction: "12", "-3.25" and
 * "0.5" match, but "012" does not.
 */
fun String.isNumeric(): Boolean {
    val pattern = Pattern.compile("^([1-9]\\d*|0)(\\.\\d+)?\$|^(-[1-9]\\d*|0)(\\.\\d+)?\$")
    val matcher = pattern.matcher(this)
    return matcher.find()
}

/**
 * Text that is numeric but not an integer, or that overflows Int, yields 0; for example "1.5"
 * passes isNumeric, but toIntOrNull returns null.
 */
fun String?.toInspectedInt(): Int {
    return if (this != null && isNumeric()) this.toIntOrNull() ?: 0 else 0
}

fun String?.toInspectedLong(): Long {
    return if (this != null && isNumeric()) this.toLongOrNull() ?: 0L else 0L
}

fun String.isPositiveNumber(): Boolean {
    if (this.isEmpty()) return false

    for (i in this.indices) {
        if (!Character.isDigit(this[i])) {
            return false
        }
    }
    return true
}

/**
 * The string is encoded as UTF-8 bytes, and each digest byte becomes two lowercase hex digits,
 * giving 32 characters here and 64 for SHA-256.
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.toMD5(): String = MessageDigest
    .getInstance("MD5")
    .digest(this.toByteArray())
    .joinToString(separator = "") { "%02x".format(it) }

fun String.toSha256(): String = MessageDigest
    .getInstance("SHA-256")
    .digest(this.toByteArray())
    .joinToString(separator = "") { "%02x".format(it) }

/**
 * remove comma(",") from string
 */
fun String.removeComma(): String = this.replace(",", "")

fun String.toColor(): Int? = try {
    Color.parseColor(this)
} catch (e: Throwable) {
    null
}
