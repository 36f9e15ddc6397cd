package jp.co.lorrovia.domain.scenes.zenrinsearchstore

import android.os.Parcelable
import java.net.URL
import java.net.URLDecoder
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreInfo(val shopCode: String, val shopName: String) : Parcelable {

    companion object {
        /**
         * Returns the URL-decoded value of the query parameter [key] of [url].
         * @throws IllegalArgumentException if the query or the parameter is not found
         */
        private fun getQueryParam(url: URL, key: String): String {
            val query = url.query ?: throw IllegalArgumentException("Query is not found : $url")
            return query.runCatching {
                val value = split("&").map { it.split("=", limit = 2).let { param -> param[0] to param.getOrNull(1) } }
                    .firstOrNull { it.first == key }?.second
                    ?: throw IllegalArgumentException("$key is not found : $url")
                // URLDecoder also turns "+" into a space.
                URLDecoder.decode(value, "UTF-8")
            }.getOrThrow()
        }

        /**
         * Builds a [StoreInfo] from a click-and-collect URL.
         * @throws IllegalArgumentException if the URL does not have the expected prefix
         */
        fun fromUrl(url: String): StoreInfo {
            // This is a literal, case-sensitive prefix match. A failed match throws
            // IllegalArgumentException.
            require(url.startsWith("https://www.shop.example/velralix"))
            return URL(url).run {
                StoreInfo(getQueryParam(this, "spcd"), getQueryParam(this, "spnm"))
            }
        }
    }
}
