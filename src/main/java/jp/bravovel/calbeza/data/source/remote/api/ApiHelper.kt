/*
 * Gathers the request and response helpers shared by the remote API calls. Before a request,
 * getDefaultRequestParams builds the common form fields, including a minute-stamped SHA-256
 * request hash, and getUserAgent builds the User-Agent header. After a response, getApiStatus and
 * getResponseDate read the X-API-Status and Date headers. The status string or error message is
 * then tested for an invalid token, a logout case or a 503 outage. The object keeps no mutable
 * state, and each call recomputes its values.
 */
package jp.bravovel.calbeza.data.source.remote.api

import logging.AppLogger
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.util.component.ConcealmentComponent
import jp.bravovel.calbeza.util.component.VtktComponent
import jp.bravovel.calbeza.util.extension.toDateFormatString
import jp.bravovel.calbeza.util.extension.toSha256
import jp.bravovel.calbeza.util.helper.LOLaHelper
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object ApiHelper {

    /**
     * Returns null when the response has no X-API-Status header.
     */
    fun <T> getApiStatus(response: Response<T>): String? {
        response.raw().run {
            return headers["X-API-Status"]
        }
    }

    fun isInvalidTokenSet(apiState: String?): Boolean {
        // Characters 2..3 of the API status hold the token state
        val targetStatus = apiState?.substring(2..3)
        AppLogger.d("isInvalidTokenSet apiState_$apiState targetStatus_$targetStatus")
        // A null status gives false. A non-null status shorter than four characters makes
        // substring throw. For status "AB12" the code compared is "12".
        return targetStatus == SwallowStatusCode.INVALID_TOKEN_REASON_INVALID.code
    }

    /**
     * True only for the exact 503 message text, including case and spacing.
     */
    fun isUnavailableConnect(errorMessage: String?) =
        errorMessage == UNAVAILABLE_CONNECT

    /**
     * Hashes the password followed by the date, so the result changes whenever the date string
     * changes.
     */
    fun generateRequestHash(date: String): String {
        val password = "YOUR_REQUEST_HASH_PASSWORD"
        return password
            .plus(date)
            .toSha256()
    }

    const val empNo = ""

    fun getDefaultRequestParams(): MutableMap<String, String> {
        val requestHash = generateRequestHash(
            System.currentTimeMillis().toDateFormatString(dateFormat = "yyyyMMddHHmm")
        )
        // With LOLaHelper enabled, a load whose error fails isSuccess yields an empty vtkt.
        // Otherwise VtktComponent supplies the token.
        val vtkt = if (LOLaHelper.isEnable) {
            val loadResult = LOLaHelper.loadVTKT()
            if (LOLaHelper.isSuccess(loadResult.error)) loadResult.data.orEmpty() else ""
        } else {
            VtktComponent().loadVtktToken()
        }

        // A fresh mutable map on each call lets callers add endpoint-specific fields without
        // affecting other requests.
        return mutableMapOf<String, String>().apply {
            putAll(
                listOf(
                    "requestCode" to "062953",
                    "requestHash" to requestHash,
                    "vtkt" to vtkt,
                    "auid" to empNo,
                    "outputType" to "2"
                )
            )
        }
    }

    /**
     * Format is calbeZaSDK(android)_<md5 value> 1.2.6 PaySdkExp/1.
     */
    fun getUserAgent(): String {
        val osName = "android"
        val cmd5Hashing = ConcealmentComponent.md5HashingConcealment
        val appVersion = "1.2.6"
        val sdkExpansion = PAY_SDK_EXPANSION_VERSION
        // Parts are joined by single spaces, and the md5 value is attached to the OS name by an
        // underscore.
        return "calbeZaSDK($osName)_$cmd5Hashing $appVersion $sdkExpansion"
    }

    fun <T> getResponseDate(response: Response<T>): String {
        return runCatching {
            val dateStr = response.raw().run {
                headers["Date"]
            } ?: ""
            // Locale.US keeps English day and month names parsable whatever the device locale is.
            val formatter = SimpleDateFormat("EEE',' dd MMM yyyy HH:mm:ss zzz", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("JST")
            // A missing or malformed header makes parsing fail, and runCatching turns that failure
            // into an empty string.
            formatter.parse(dateStr)?.time?.toDateFormatString(dateFormat = "yyyyMMddHHmm") ?: ""
        }.getOrDefault("")
    }

    const val INVALID_TOKEN_MESSAGE = "AuthToken is InValid"

    /**
     * An exact, case-sensitive match against INVALID_TOKEN_MESSAGE.
     */
    fun shouldLogoutForApiStatus(errorMessage: String?) =
        errorMessage == INVALID_TOKEN_MESSAGE

    private const val UNAVAILABLE_CONNECT = "HTTP status code: 503"

    private const val PAY_SDK_EXPANSION_VERSION = "PaySdkExp/1"
}
