package jp.co.lorrovia.extensions

import java.time.LocalTime

/**
 * HHmm の文字列を時刻に変換する。変換できない場合は null
 */
fun String.parseTime(): LocalTime? = parseTime(this)
