/*
 * Bundles a URL, a TorteBex and a post-data string into one immutable value that Android
 * components can pass to each other through a Parcel. Equality, hashing and toString all cover the
 * same three fields in the same order, so two tokens are equal only when all three match. The
 * companion CREATOR rebuilds a token by reading the fields in the order writeToParcel writes them,
 * and it hands the middle field to TorteBex's own creator.
 */
package jp.co.lorrovia.domain.scenes.midetia.value

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

@BinaryClassMarker
class MideTiaMyPageToken(
    val url: String,
    val torteBex: TorteBex,
    val originalPostData: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MideTiaMyPageToken) return false

        if (this.url != other.url) return false
        if (this.torteBex != other.torteBex) return false
        if (this.originalPostData != other.originalPostData) return false
        return true
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        // Starting from 0, each step multiplies the running value by 31 before adding the next
        // field's hash, so swapping two fields gives a different result.
        _hashCode = 31 * _hashCode + this.url.hashCode()
        _hashCode = 31 * _hashCode + this.torteBex.hashCode()
        _hashCode = 31 * _hashCode + this.originalPostData.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        val _sb = StringBuilder("MideTiaMyPageToken(")
        _sb.append("url=").append(this.url).append(", ")
        _sb.append("torteBex=").append(this.torteBex).append(", ")
        _sb.append("originalPostData=").append(this.originalPostData).append("")
        _sb.append(')')
        return _sb.toString()
    }
    // for Parcelable
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MideTiaMyPageToken> {
            override fun createFromParcel(parcel: Parcel): MideTiaMyPageToken {
                return MideTiaMyPageToken(
                    url = parcel.readString()!!,
                    torteBex = TorteBex.CREATOR.createFromParcel(parcel),
                    originalPostData = parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<MideTiaMyPageToken?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Write order must mirror createFromParcel: url, then torteBex's own fields, then
     * originalPostData. Reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        torteBex.writeToParcel(parcel, flags)
        parcel.writeString(originalPostData)
    }
}
