package jp.co.lorrovia.extensions

import java.util.Date

/**
 * yyyyMMddHHmmss の文字列を Date に変換する。変換できない場合は null
 */
fun String.parseDate(): Date? = parseDate(this)
