/*
 * Date helpers fixed to the Japanese locale and Asia/Tokyo time. They build formatters, parse text
 * with SimpleDateFormat and convert values to OffsetDateTime. Parsed and epoch values carry a
 * fixed +09:00 offset rather than a zone, and formatting goes through dateTimeFormatter, which
 * applies the Tokyo zone.
 */
package jp.co.lorrovia.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateHolder {
    object DateTimeUtils {
        /**
         * Returns a new Calendar in the device's default zone and locale, unlike the other helpers
         * here.
         */
        fun getCalendar(): Calendar = Calendar.getInstance()

        fun dateTimeFormatter(pattern: String) = DateTimeFormatter
            .ofPattern(pattern, Locale.JAPAN)
            .withZone(ZoneId.of("Asia/Tokyo"))

        /**
         * Delegates to the parseDate and formatDate extensions and returns null when parsing
         * yields null.
         */
        fun convertDateFormat(source: String, pattern: String): String? =
            jp.co.lorrovia.extensions.parseDate(source)?.let { jp.co.lorrovia.extensions.formatDate(pattern, it) }

        fun formatDate(pattern: String, date: OffsetDateTime): String =
            date.format(DateTimeUtils.dateTimeFormatter(pattern))

        /**
         * Both ends of the range are inclusive.
         */
        fun isInRange(date: OffsetDateTime, from: OffsetDateTime, to: OffsetDateTime): Boolean =
            (date.isAfter(from) || date.isEqual(from)) && (date.isBefore(to) || date.isEqual(to))

        fun simpleDateFormat(pattern: String, isLenient: Boolean): SimpleDateFormat =
            SimpleDateFormat(pattern, Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                this.isLenient = isLenient
            }

        /**
         * Epoch 0 gives 1970-01-01T09:00+09:00.
         */
        fun epochToOffsetDateTime(epoch: Long): OffsetDateTime =
            OffsetDateTime.ofInstant(Instant.ofEpochMilli(epoch), ZoneOffset.ofHours(9))

        /**
         * Null, blank and unparseable text all give null; with isLenient false, out-of-range
         * fields such as month 13 are rejected instead of rolled over.
         */
        fun parseDateTime(text: String?, format: String, isLenient: Boolean): OffsetDateTime? {
            if (text.isNullOrBlank()) return null

            val date = try {
                DateTimeUtils.simpleDateFormat(format, isLenient).parse(text)
            } catch (e: ParseException) {
                null
            }
            return date?.let {
                OffsetDateTime.ofInstant(it.toInstant(), ZoneOffset.ofHours(9))
            }
        }

        fun formatOrNull(format: String, time: OffsetDateTime?): String? {
            return time?.format(DateTimeUtils.dateTimeFormatter(format))
        }
    }

}
