/*
 * Builds a cookie string for the fixed cookie name with path=/, adding domain, max-age and secure
 * only when given; for example ("abc", null, 60, true) gives "VTKT=abc;path=/;max-age=60;secure;".
 */
package app.cookie

object CookieBuilder {

    fun buildCookie(
        cookieValue: String,
        domain: String?,
        expiry: Long?,
        secure: Boolean?
    ): String {
        val builder = StringBuilder()
        builder.append(CookieConstants.COOKIE_NAME + "=" + cookieValue + ";")
        builder.append(CookieConstants.PARAM_PATH + "=/;")

        if (domain != null) {
            builder.append("domain=" + domain + ";")
        }

        if (expiry != null) {
            builder.append(CookieConstants.PARAM_MAX_AGE + "=" + expiry + ";")
        }

        // A null secure flag is treated like false.
        if (secure == true) {
            builder.append(CookieConstants.PARAM_SECURE + ";")
        }

        return builder.toString()
    }
}
