/*
 * Describes one user-action log entry made of a type code, an action name and a timestamp. The
 * type code enum is made Parcelable by hand: it writes its constant name and restores the constant
 * through valueOf. The companion turns a point card type into the matching action name.
 */
package jp.co.lorrovia.domain.scenes.logmonitoring.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.utils.DateUtil

/**
 * The operationTime default is evaluated on each construction without an explicit value. It
 * produces 17 digits, with milliseconds last, or an empty string when formatting returns null.
 */
data class UidLog(
    /**
     * ログ送信種別
     */
    val typeCode: TypeCode = TypeCode.UNDEFINED,
    val actionName: String,
    /**
     * 操作日時(表記：yyyyMMddHHmmssxxx)
     * xxx＝ミリ秒
     */
    val operationTime: String =
        DateUtil.formatOrNull(
            "yyyyMMddHHmmssSSS",
            OffsetDateTime.now(),
        ).orEmpty(),
) {
    /**
     * Parcels hold constant names, so renaming a constant stops previously written parcels from
     * being read back.
     */
    @ClassMarker
    enum class TypeCode : Parcelable {
        CHECK_IN_STORE,
        SELECT_STAMP,
        SELECT_POINT_CARD,
        DETECTED_CHANGE_POINT_CARD,
        SWITCHED_POINT_CARD,
        ZALNORIA_KETAI,
        AU_PAY_START,
        AU_PAY_CAMPAIGN_START,
        UNDEFINED;

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TypeCode> {
                override fun createFromParcel(parcel: Parcel): TypeCode {
                    // Throws if the parcel holds a null or a name that matches no constant.
                    return TypeCode.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<TypeCode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        fun actionNameFor(pointCardType: PointCardType): String =
            when (pointCardType) {
                // Only PONTA gets this name; every other card type, present or future, maps to the
                // Dpoint name.
                PointCardType.PONTA -> "[LawApp]PointCardSelectPonta"
                else -> "[LawApp]PointCardSelectDpoint"
            }
    }
}
