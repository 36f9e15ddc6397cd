/*
 * Formats the current time as year, month, day, hour and minute digits in GMT, building a new
 * formatter on every read of now.
 */
package jp.bravovel.calbeza.util.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ユーティリティ
 */
object DateHelper {

    /**
     * 日付取得返却
     *
     * @return yyyyMMddHHmm
     */
    val now: String
        get() {
            val dateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)
            // GMT rather than the device time zone, so the value does not depend on device
            // settings.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(Date())
        }

}
