/*
 * Holds the cookie name and attribute names that CookieBuilder concatenates into cookie strings.
 */
package app.cookie

class CookieConstants {
    ///////////////////////////////////////////////////////////////////////////
    // COMPANION OBJECT
    ///////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * WebView用Cookie定数: Cookieに付加するパラメータ名
         */
        const val PARAM_PATH = "path"
        /**
         * Key of every cookie CookieBuilder writes.
         */
        const val COOKIE_NAME = "VTKT"

        /**
         * Cookieに付加するパラメータ名
         */
        const val PARAM_MAX_AGE = "max-age"
        /**
         * Appended as a bare flag with no value.
         */
        const val PARAM_SECURE = "secure"
    }
}
