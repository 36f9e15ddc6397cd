/*
 * Builds a form-style request body for linking an account by provider token. Each case is
 * Parcelable through @Parcelize, and its toBytes yields the URL-encoded token plus a fixed rtu
 * value.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.os.Parcelable
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import kotlinx.parcelize.Parcelize
import java.net.URLEncoder

sealed class OidcRelation : Parcelable {
    abstract fun toBytes(): ByteArray

    @Parcelize
    data class DAccountConnect(val providerToken: String) : OidcRelation() {
        /**
         * URLEncoder turns spaces into + and escapes & and =, so the token cannot split the
         * fields.
         */
        override fun toBytes(): ByteArray {
            val loginDestination = LoginDestination.MY_PAGE
            // Kotlin's toByteArray encodes UTF-8; the token is URL encoded for the form body.
            return "providerToken=${URLEncoder.encode(providerToken, "UTF-8")}&rtu=19040002".toByteArray()
        }
    }

    @Parcelize
    data class PontaConnect(val providerToken: String) : OidcRelation() {
        override fun toBytes(): ByteArray {
            val loginDestination = LoginDestination.MY_PAGE
            return "providerToken=${URLEncoder.encode(providerToken, "UTF-8")}&rtu=19050002".toByteArray()
        }
    }
}
