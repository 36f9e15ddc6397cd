package jp.co.lorrovia.data.storage.room

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The DAO implementations both hold an instance of this converter and call it by class name, so
 * the conversions live in the companion and the instance members hand on to them.
 */
class OffsetDateTimeConverter {
    @JvmName("formatDateTimeValue")
    fun formatDateTime(time: OffsetDateTime?): String? = Companion.formatDateTime(time)

    @JvmName("parseDateTimeValue")
    fun parseDateTime(s: String?): OffsetDateTime? = Companion.parseDateTime(s)

    fun fromTimestamp(time: OffsetDateTime?): String? = Companion.formatDateTime(time)

    fun fromOffsetDateTime(time: OffsetDateTime?): String? = Companion.formatDateTime(time)

    fun toDateTime(time: OffsetDateTime?): String? = Companion.formatDateTime(time)

    fun toDateTimeString(time: OffsetDateTime?): String? = Companion.formatDateTime(time)

    fun toOffsetDateTime(s: String?): OffsetDateTime? = Companion.parseDateTime(s)

    companion object {
        @TypeConverter
        @JvmStatic
        fun formatDateTime(time: OffsetDateTime?): String? {
            // ISO offset format keeps the zone offset, e.g. 2020-01-02T03:04:05+09:00; null maps to a
            // NULL column.
            return time?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }

        @TypeConverter
        @JvmStatic
        fun parseDateTime(s: String?): OffsetDateTime? {
            // Must use the same formatter as formatDateTime, or stored values fail to parse back.
            return s?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
        }
    }
}
