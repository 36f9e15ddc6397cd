/*
 * Builds the login page address by appending a fixed query to the given origin. The query carries
 * a return page that is URL-encoded twice.
 */
package jp.co.lorrovia.domain.scenes.calbeza

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import java.net.URLEncoder

/** AuIDログイン画面のURL。*/
@BinaryClassMarker
data class AuIdEasyLoginUrl(val origin: String): Parcelable {
    /** 遷移に使う有効なURL。*/
    val url = origin + query

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Only origin is written. The reader passes it back to the constructor, which derives url
        // again.
        out.writeString(origin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuIdEasyLoginUrl> = object : Parcelable.Creator<AuIdEasyLoginUrl> {
            override fun createFromParcel(parcel: Parcel): AuIdEasyLoginUrl {
                return AuIdEasyLoginUrl(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AuIdEasyLoginUrl?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The query starts with '&', so it needs an origin that already has a query string. The
         * target address is encoded once inside the done value, and the whole value is encoded
         * again so it stays one parameter.
         */
        private val query = "&ccalg=true&done=" +
            URLEncoder.encode(
                "https://id.bravovel.jp/payreg/index.html?targeturl=" + URLEncoder.encode(
                    "https://bravovel.jp/complete_auid_login",
                    "UTF-8"
                ), "UTF-8"
            )
    }
}
