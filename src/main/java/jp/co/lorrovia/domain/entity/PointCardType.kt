/*
 * Lists point card kinds, each with an integer code. Parcelling writes the constant's name, not
 * its code, and reading rebuilds the same constant with valueOf.
 */
package jp.co.lorrovia.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker

/**ポイントカード種別。*/
@ClassMarker
enum class PointCardType(val code: Int) :
    Parcelable {
    NONE(0),
    PONTA(1),
    D_POINT(2),
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointCardType> = object : Parcelable.Creator<PointCardType> {
            override fun createFromParcel(parcel: Parcel): PointCardType {
                // Throws if the parcel holds no string, or a name that no constant has.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PointCardType?> {
                return arrayOfNulls(size)
            }
        }

        /**コードからポイントカード種別を取得する。*/
        fun fromCode(code: Int): PointCardType {
            // An unknown code falls back to NONE; for example, fromCode(5) returns NONE.
            return values().firstOrNull { it.code == code }
                ?: NONE
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(this.name)
    }
}
