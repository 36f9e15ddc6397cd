package jp.co.lorrovia.utils

import java.time.OffsetDateTime
import java.util.Calendar

/**
 * 日時の変換・整形を行うクラス(処理は DateHolder.DateTimeUtils と共通)
 */
class DateTimeUtils {
    companion object {
        val calendar: Calendar
            get() = DateHolder.DateTimeUtils.getCalendar()

        fun parseDateTime(text: String?, format: String, disableCache: Boolean): OffsetDateTime? =
            DateHolder.DateTimeUtils.parseDateTime(text, format, disableCache)

        fun String?.offsetDate(format: String, disableCache: Boolean): OffsetDateTime? =
            parseDateTime(this, format, disableCache)

        fun epochToOffsetDateTime(epoch: Long): OffsetDateTime =
            DateHolder.DateTimeUtils.epochToOffsetDateTime(epoch)

        fun formatOrNull(format: String, time: OffsetDateTime?): String? =
            DateHolder.DateTimeUtils.formatOrNull(format, time)

        fun formatDate(format: String, time: OffsetDateTime): String =
            DateHolder.DateTimeUtils.formatDate(format, time)

        fun formatDateTime(format: String, time: OffsetDateTime?): String =
            formatOrNull(format, time).orEmpty()

        fun convertDateFormat(source: String, pattern: String): String? =
            DateHolder.DateTimeUtils.convertDateFormat(source, pattern)

        @JvmName("convertDateFormatOf")
        fun String.convertDateFormat(pattern: String): String? = convertDateFormat(this, pattern)

        fun isInRange(date: OffsetDateTime, from: OffsetDateTime, to: OffsetDateTime): Boolean =
            DateHolder.DateTimeUtils.isInRange(date, from, to)

        @JvmName("isInRangeOf")
        fun OffsetDateTime.isInRange(from: OffsetDateTime, to: OffsetDateTime): Boolean =
            isInRange(this, from, to)
    }
}
