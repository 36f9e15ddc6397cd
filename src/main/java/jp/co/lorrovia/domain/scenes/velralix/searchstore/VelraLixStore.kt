/*
 * Builds a shop code and name pair from the query string of a URL and passes it between Android
 * components as a Parcelable; parseUrl reads "spcd" and "spnm", and ParcelCreator reads fields in
 * the order writeToParcel writes them.
 */
package jp.co.lorrovia.domain.scenes.velralix.searchstore

import android.os.Parcel
import android.os.Parcelable
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

/**
 * クリックアンドコレクトで選択された店舗情報を表すModel
 */
data class VelraLixStore(val shopCode: String, val shopName: String) :
        Parcelable {

    companion object {
        @Throws(MalformedURLException::class)
        fun parseUrl(url: String): VelraLixStore {
            // Throws IllegalArgumentException for any other prefix before the URL is parsed.
            require(url.startsWith("https://www.store.example/velralix"))
            val decodedUrl = URL(url)
            return VelraLixStore(
                    getQueryParameter(decodedUrl, "spcd"),
                    getQueryParameter(decodedUrl, "spnm")
            )
        }

        private fun getQueryParameter(url: URL, name: String): String {
            requireNotNull(url.query) { "Query is not found : $url" }
            // Splits only at the first "=", so "spnm=a=b" yields "a=b", and a key with no "="
            // yields "". The first matching key wins, and its value is decoded as UTF-8.
            return url.query
                    .split("&")
                    .map { it.split("=", limit = 2) }
                    .map { it[0] to it.getOrElse(1) { "" } }
                    .firstOrNull { it.first == name }
                    ?.let { (_, value) ->
                        URLDecoder.decode(value, "UTF-8")
                    } ?: throw IllegalArgumentException("$name is not found : $url")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VelraLixStore> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<VelraLixStore> {
        /**
         * The !! throws if a null string was read.
         */
        override fun createFromParcel(parcel: Parcel) = VelraLixStore(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VelraLixStore?> =
                arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(shopCode)
            writeString(shopName)
        }
    }
}
