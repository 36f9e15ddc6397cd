/*
 * Parses HHmm text into LocalTime, returning null where the pattern fails.
 */
package jp.co.lorrovia.extensions

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * HHmm の文字列（例: "0930"）を時刻に変換する。変換できない場合は null
 */
fun parseTime(source: String): LocalTime? = try {
    LocalTime.parse(source, DateTimeFormatter.ofPattern("HHmm"))
} catch (e: DateTimeParseException) {
    // "0960" lands here: minute 60 is out of range.
    null
}
