package jp.co.lorrovia.data.storage.room

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object OffsetDateTimeConverter {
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
