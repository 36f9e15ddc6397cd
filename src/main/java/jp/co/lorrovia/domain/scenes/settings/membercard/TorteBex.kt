/*
 * Carries a login's session ids, access token and user agent, renders them as two cookie strings,
 * and implements Parcelable by hand; createFromParcel must read the fields in the order
 * writeToParcel writes them.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class TorteBex(
    val sid: String,
    val sid2: String,
    val accessToken: String,
    val userAgent: String
) : Parcelable {

    /**
     * Recomputed on each access; for sid 'a' and sid2 'b', the session cookie value is
     * 'SID2=b&SID=a'.
     */
    val cookies: List<String>
        get() {
            // 通常のトークンの有効期限は30分
            return listOf(
                buildCookie("LID%5FSESSION", "SID2=$sid2&SID=$sid"),
                buildCookie("access_token", accessToken)
            )
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sid)
        parcel.writeString(sid2)
        parcel.writeString(accessToken)
        parcel.writeString(userAgent)
    }

    override fun describeContents(): Int  = 0

    companion object {

        /**
         * max-age works out to 1800 seconds, and secure limits each cookie to HTTPS.
         */
        private fun buildCookie(name: String, value: String) = "$name=$value;path=/;domain=id.shop.example;max-age=${TimeUnit.MINUTES.toSeconds(30)};secure"

        @JvmField
        val CREATOR: Parcelable.Creator<TorteBex> = TorteBexCreator()
    }

    class TorteBexCreator : Parcelable.Creator<TorteBex> {

        /**
         * Each !! throws if the parcel yields null.
         */
        override fun createFromParcel(parcel: Parcel) = TorteBex(
            sid = parcel.readString()!!,
            sid2 = parcel.readString()!!,
            accessToken = parcel.readString()!!,
            userAgent = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TorteBex?> = arrayOfNulls(size)
    }
}
