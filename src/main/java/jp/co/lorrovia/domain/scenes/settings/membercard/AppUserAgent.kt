/*
 * Builds the app's user-agent string from a version and three ids, exposing the ids only as a
 * SHA-256 digest that is computed once, on first use.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

import java.security.MessageDigest

/**
 * アプリのUAを表す。
 */
data class AppUserAgent(
    val uid: String,
    val lid: String,
    val pid: String,
    val appVersion: String = APP_VERSION
) {

    companion object {
        private const val APP_VERSION = "10.38.0"
    }

    /**
     * uid・lid・pid を連結した文字列の SHA-256 ハッシュ(大文字16進)
     */
    private val hashedId by lazy {
        val digest = MessageDigest.getInstance("SHA-256")
        val output = digest.digest((uid + lid + pid).toByteArray())
        // Each byte becomes two uppercase hex digits, high nibble first, so byte -1 gives "FF".
        output.fold("") { hex, b ->
            hex + "0123456789ABCDEF"[b.toInt() shr 4 and 0x0F] + "0123456789ABCDEF"[b.toInt() and 0x0F]
        }
    }

    override fun toString() = "Android/ShopApp/$appVersion/$hashedId"
}
