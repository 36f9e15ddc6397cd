/*
 * Converts between yyyyMMddHHmmss text and Date, both ways through
 * DateHolder.DateTimeUtils.simpleDateFormat, called anew on each use.
 */
package jp.co.lorrovia.extensions

import java.text.ParseException
import java.util.Date
import jp.co.lorrovia.utils.DateHolder

/**
 * yyyyMMddHHmmss の文字列を Date に変換する。変換できない場合は null
 */
fun parseDate(source: String): Date? = try {
    DateHolder.DateTimeUtils.simpleDateFormat("yyyyMMddHHmmss", true).parse(source)
} catch (e: ParseException) {
    // Text the format rejects, such as "abc", yields null instead of throwing.
    null
}

/**
 * Date を pattern の形式(日本時間)の文字列にする
 */
fun formatDate(pattern: String, date: Date): String? =
    DateHolder.DateTimeUtils.simpleDateFormat(pattern, true).format(date)
