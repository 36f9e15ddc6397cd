/*
 * Reads, blanks and clears cookies held by the WebView CookieManager for a URL. Each call fetches
 * the shared manager through getCookieManager, which flushes it before use; the cached reference
 * is the only state kept.
 */
package jp.bravovel.calbeza.util.helper

import android.webkit.CookieManager
import logging.AppLogger

object CookieHelper {

    private var cookieManagerInstance: CookieManager? = null

    private fun getCookieManager(): CookieManager? {
        cookieManagerInstance = CookieManager.getInstance()
        cookieManagerInstance?.flush()
        return cookieManagerInstance
    }

    fun getValue(
            url: String?,
            key: String?,
    ): String {
        if (url.isNullOrEmpty() || key.isNullOrEmpty()) return ""

        val cookies = getCookieManager()?.getCookie(url) ?: ""
        AppLogger.d("getValue:$cookies")
        if (cookies.isEmpty()) return ""

        // Example: a header "a=1; b=x=y" with key "b" splits into "a=1" and " b=x=y". It is
        // trimmed and split at the first "=" only, giving "x=y". A pair like "b=" drops its empty
        // value, has size 1 and is skipped, so an empty value reads as not found.
        val mycookie = cookies.split(";".toRegex()).dropLastWhile {
            it.isEmpty()
        }.toTypedArray()
        for (cookie in mycookie) {
            val pair = cookie.trim { it <= ' ' }.split("=".toRegex(), 2).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            if (pair.size == 2) {
                if (pair[0] == key) {
                    return pair[1]
                }
            }
        }
        return ""
    }

    fun remove(url: String?, key: String?) {
        if (url.isNullOrEmpty() || key.isNullOrEmpty()) return

        // Writes an empty value instead of deleting the cookie; getValue then returns "" for it,
        // as with a missing key.
        getCookieManager()?.run { setCookie(url, "$key=") }
    }

    fun removeAllCookie() {
        getCookieManager()?.run {
            removeAllCookies { bool ->
                AppLogger.d("removeAllCookies::onReceiveValue $bool")
                // Session cookies are cleared only once the removeAllCookies callback has run, so
                // the two removals happen in order.
                removeSessionCookies { bool1 ->
                    AppLogger.d("removeSessionCookies::onReceiveValue $bool1")
                }
            }
        }
    }
}
