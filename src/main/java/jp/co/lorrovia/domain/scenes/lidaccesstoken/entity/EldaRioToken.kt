/*
 * A token with two sid strings, made Parcelable by hand.
 */
package jp.co.lorrovia.domain.scenes.lidaccesstoken.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker

@ClassMarker
data class EldaRioToken(val token: String, val sid: String, val sid2: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order token, sid, sid2 must match the read order in createFromParcel, or the
        // fields get swapped.
        out.writeString(token)
        out.writeString(sid)
        out.writeString(sid2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EldaRioToken> = object : Parcelable.Creator<EldaRioToken> {
            override fun createFromParcel(parcel: Parcel): EldaRioToken =
                EldaRioToken(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<EldaRioToken?> = arrayOfNulls(size)
        }
    }
}
