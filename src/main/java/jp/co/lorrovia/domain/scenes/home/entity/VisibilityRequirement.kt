/*
 * Decides whether a banner is shown by running its checks in a fixed order: app version range,
 * apli verification, carrier list, start/end time window, then platform. It returns false at the
 * first check that fails and true only if every check passes; an empty or null version, carrier or
 * platform skips that check.
 */
package jp.co.lorrovia.domain.scenes.home.entity

import jp.co.lorrovia.utils.AppVersion
import jp.co.lorrovia.utils.DateTimeUtils

data class VisibilityRequirement(
    private val startDate: String?,
    private val endDate: String?,
    private val apli: String?,
    private val platform: String?,
    private val appVersion: String?,
    private val carrierNumber: String?,
) {
    fun isVisible(
        now: Long,
        isVerified: Boolean,
        carrierType: CarrierType,
    ): Boolean {
        if (!appVersion.isNullOrEmpty()) {
            try {
                val appVersionObj = AppVersion(appVersion, "[0-9]+\\.[0-9]+\\.[0-9]+")
                // The version must lie within 10.0.0 to 10.38.0, both ends inclusive. For example,
                // "10.5.2" passes, "9.9.9" fails condition1 and "11.0.0" fails condition2.
                val condition1 = !(appVersionObj < minimumVersion)
                val condition2 = !(AppVersion("10.38.0", "[0-9]+(\\.[0-9]+)+") < appVersionObj)
                if (!(condition1 && condition2))
                    return false
            } catch (ex: IllegalArgumentException) {
                // An IllegalArgumentException thrown while building either AppVersion hides the
                // banner instead of propagating to the caller.
                return false
            }
        }

        // When apli is "1", the banner is shown only if isVerified is true.
        if (apli == "1" && !isVerified) return false

        if (!carrierNumber.isNullOrEmpty()) {
            // 全角数字を半角に変換する
            val numbers =
                carrierNumber.split(",").map {
                    when (it) {
                        "１" -> "1"
                        "２" -> "2"
                        "３" -> "3"
                        "４" -> "4"
                        else -> it
                    }
                }
            // 1〜4の番号が含まれる場合のみキャリアで絞り込む
            val containsDigits = numbers.any { it.matches(Regex("[1-4]")) }
            // Example: "１,3" becomes ["1","3"], so the banner is shown only when carrierType.code
            // is "1" or "3". A list with no entry from 1 to 4, such as "x", applies no carrier
            // filter.
            if (containsDigits && !numbers.contains(carrierType.code))
                return false
        }

        // now is in milliseconds and the parsed time is in epoch seconds, hence the
        // multiplication by 1000. Both bounds are inclusive, and a null result leaves that side
        // open.
        val start = DateTimeUtils.parseDateTime(startDate, "yyyyMMddHHmmss", disableCache = true)
        if (start != null && now < start.toEpochSecond() * 1000)
            return false

        val end = DateTimeUtils.parseDateTime(endDate, "yyyyMMddHHmmss", disableCache = true)
        if (end != null && now > end.toEpochSecond() * 1000) return false

        // A non-empty platform must be exactly "0" or "2"; any other value hides the banner.
        if (!platform.isNullOrEmpty() && !allowedValues.contains(platform)) return false

        return true
    }

    companion object {
        private val minimumVersion = AppVersion("10.0.0", "[0-9]+\\.[0-9]+\\.[0-9]+")
        private val allowedValues = listOf("0", "2")
    }
}
