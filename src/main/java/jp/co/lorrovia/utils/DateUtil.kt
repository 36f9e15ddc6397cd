package jp.co.lorrovia.utils

import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar

/**
 * 日時の変換・整形を行うユーティリティ(処理は DateHolder.DateTimeUtils と共通)
 */
object DateUtil {
    fun currentDate(): Calendar = DateHolder.DateTimeUtils.getCalendar()

    fun legacyDateTimeFormat(pattern: String, isLenient: Boolean): SimpleDateFormat =
        DateHolder.DateTimeUtils.simpleDateFormat(pattern, isLenient)

    fun toOffsetDateTime(text: String?, format: String, isLenient: Boolean): OffsetDateTime? =
        DateHolder.DateTimeUtils.parseDateTime(text, format, isLenient)

    fun parseOffsetDateTime(text: String?, format: String, isLenient: Boolean): OffsetDateTime? =
        DateHolder.DateTimeUtils.parseDateTime(text, format, isLenient)

    fun formatOrNull(format: String, time: OffsetDateTime?): String? =
        DateHolder.DateTimeUtils.formatOrNull(format, time)
}
