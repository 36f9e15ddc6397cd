/*
 * Parses compact date, time and coordinate text, returning null instead of throwing on bad input,
 * and wraps a string in an EncryptedString.
 */
package jp.co.lorrovia.extensions

import com.google.android.gms.maps.model.LatLng
import java.text.ParseException
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Date
import jp.co.lorrovia.data.storage.room.EncryptedString
import jp.co.lorrovia.utils.DateHolder

val String.date: Date?
    get() {
        return try {
            DateHolder.DateTimeUtils.simpleDateFormat("yyyyMMddHHmmss", true).parse(this)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: ParseException) {
            null
        }
    }

val String.time: LocalTime?
    get() = runCatching {
        // Under STRICT resolving out-of-range fields fail, so "0930" parses to 09:30 while "2460"
        // yields null.
        LocalTime.parse(
            this,
            DateTimeFormatter.ofPattern("HHmm")
                .withResolverStyle(ResolverStyle.STRICT)
        )
    }.getOrNull()

/**
 * Gives a LatLng only when both strings parse as doubles, so "35.6" with a null longitude yields
 * null.
 */
fun String?.toLatLng(longitude: String?): LatLng? {
    val lat = this?.toDoubleOrNull()
    val lng = longitude?.toDoubleOrNull()
    if (null != lat && null != lng)
        return LatLng(lat, lng)
    else return null
}

fun String.toEncryptedString() = EncryptedString().apply { plainValue = this@toEncryptedString }
