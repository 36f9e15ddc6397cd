/*
 * Formats Long values as Tokyo-time date strings or comma-grouped amounts, and returns a fallback
 * string instead of throwing.
 */
package jp.bravovel.calbeza.util.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.toDateFormatString(dateFormat: String): String {
    return try {
        val date = Date(this)
        // An invalid pattern throws here, and the caller then gets an empty string.
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.JAPAN)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        simpleDateFormat.format(date)
    } catch (error: Throwable) {
        ""
    }
}

fun Long.toMoneyString(): String {
    return try {
        String.format("%,d", this)
    } catch (error: Throwable) {
        ""
    }
}

fun Long.toStringWithComma(): String =  String.format("%,d", this)

fun Long.toMoneyStringWithoutYenMark(): String {
    return try {
        String.format("%,d円", this)
    } catch (error: Throwable) {
        ""
    }
}

/**
 * Prefixes a minus sign, so 1500 becomes "-1,500"; the grouping separator follows the default
 * locale.
 */
fun Long.toDscntAmtWithComma(): String {
    return try {
        String.format("-%,d", this)
    } catch (error: Throwable) {
        "-0"
    }
}
