/*
 * Holds an alcohol seller administrator's details and implements Parcelable by hand so the object
 * can travel through a Parcel. writeToParcel and createFromParcel must handle the six fields in
 * the same order. getSummaryLines turns the fields into display text, formatting dates as
 * yyyy年M月d日 and leaving them blank when formatting yields null.
 */
package jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder

@ClassMarker
data class AlcoholSellerAdminSign(
    val sellerName: String, // 酒類販売場名
    val sellerPlace: String, // 酒類販売場住所
    val administrator: String, // アルコール酒類管理者
    val attendanceDate: OffsetDateTime, // 受講日
    val expiredDate: OffsetDateTime, // 有効期限
    val trainingOrganization: String // 研修機関名
): Parcelable {
    /**
     * 概要リスト作成
     */
    fun getSummaryLines(): List<String> = listOf(
        sellerName + "\n" + sellerPlace,
        administrator,
        DateHolder.DateTimeUtils.formatOrNull("yyyy年M月d日", attendanceDate).orEmpty(),
        DateHolder.DateTimeUtils.formatOrNull("yyyy年M月d日", expiredDate).orEmpty(),
        trainingOrganization
    )

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * reading expects.
     */
    companion object CREATOR : Parcelable.Creator<AlcoholSellerAdminSign> {
        override fun createFromParcel(parcel: Parcel): AlcoholSellerAdminSign {
            // Reads the fields in write order; a null string fails at !!, and a value that is not
            // an OffsetDateTime fails the cast.
            return AlcoholSellerAdminSign(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlcoholSellerAdminSign?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sellerName)
        dest.writeString(sellerPlace)
        dest.writeString(administrator)
        // Dates go through Serializable, and createFromParcel casts them back to OffsetDateTime.
        dest.writeSerializable(attendanceDate)
        dest.writeSerializable(expiredDate)
        dest.writeString(trainingOrganization)
    }
}
