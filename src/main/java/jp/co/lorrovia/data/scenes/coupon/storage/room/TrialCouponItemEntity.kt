/*
 * Room entity for the trial_coupons table that also serves as the domain TrialCouponItem and can
 * be passed between Android components as a Parcelable. Every server field is kept as a nullable
 * string. The interface properties are derived from those columns by returning one column as is,
 * by comparing it with a fixed code, or by parsing a yyyyMMddHHmmss timestamp through DateHolder
 * and comparing it with a given or the current time. writeToParcel and EntityCreator must write
 * and read the same fields in the same order, and CREATOR hands the creator to the Android
 * runtime.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.extensions.parseDate
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date

/**
 * SQLite treats NULLs as distinct in a unique index, so rows with a null coupon_code never
 * collide, while two rows with the same non-null code do.
 */
@Entity(
    tableName = "trial_coupons",
    indices = [Index(value = ["coupon_code"], unique = true)],
)
data class TrialCouponItemEntity(
    // 1.id
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true)
    override val id: Int?,
    // 2.couponCode
    @ColumnInfo(name = "coupon_code")
    val couponCode: String?,
    // 3.couponType
    @ColumnInfo(name = "coupon_type")
    val couponType: String?,
    // 4.couponName
    @ColumnInfo(name = "coupon_name")
    override val couponName: String?,
    // 5.usePoint
    @ColumnInfo(name = "use_point")
    override val usePoint: String?,
    // 6.thumbnailImage
    @ColumnInfo(name = "thumbnail_image")
    override val thumbnailImage: String?,
    // 7.displayStartAt
    @ColumnInfo(name = "display_start_at")
    val displayStartAt: String?,
    // 8.reserveEndAt
    @ColumnInfo(name = "reserve_end_at")
    val reserveEndAt: String?,
    // 9.displayEndAt
    @ColumnInfo(name = "display_end_at")
    val displayEndAt: String?,
    // 10.couponExplain
    @ColumnInfo(name = "coupon_explain")
    val couponExplain: String?,
    // 11.notandum
    @ColumnInfo(name = "notandum")
    val notandum: String?,
    // 12.quantityLimitFlag
    @ColumnInfo(name = "quantity_limit_flag")
    val quantityLimitFlag: String?,
    // 13.couponLimitCnt
    @ColumnInfo(name = "coupon_limit_cnt")
    val couponLimitCnt: String?,
    // 14.totalCouponCnt
    @ColumnInfo(name = "total_coupon_cnt")
    val totalCouponCnt: String?,
    // 15.lidLimited
    @ColumnInfo(name = "lid_limited")
    val lidLimited: String?,
    // 16.reservableTag
    @ColumnInfo(name = "reservable_tag")
    val reservableTag: String?,
    // 17.stockStatus
    @ColumnInfo(name = "stock_status")
    val stockStatus: String?,
    // 18.reserveTicketStopFlag
    @ColumnInfo(name = "reserve_ticket_stop_flag")
    val reserveTicketStopFlag: String?,
    // 19.alcoholCoupon
    @ColumnInfo(name = "alcohol_coupon")
    val alcoholCoupon: String?,
    // 20.lawsonCreditMemberViewFlag
    @ColumnInfo(name = "lawson_credit_member_view_flag")
    val lawsonCreditMemberViewFlag: String?,
    // 21.otherCreditMemberViewFlag
    @ColumnInfo(name = "other_credit_member_view_flag")
    val otherCreditMemberViewFlag: String?,
    // 22.lawsonCashMemberViewFlag
    @ColumnInfo(name = "lawson_cash_member_view_flag")
    val lawsonCashMemberViewFlag: String?,
    // 23.otherCashMemberViewFlag
    @ColumnInfo(name = "other_cash_member_view_flag")
    val otherCashMemberViewFlag: String?,
    // 作成日時
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,
    // 更新日時
    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime,
) : TrialCouponItem, Parcelable {
    // True only for the exact code "1"; a null or any other type gives false.
    override val isUsed: Boolean get() = couponType == "1"
    // A null end date yields null; otherwise the stored timestamp is reformatted by DateHolder
    // with this pattern.
    override val description get() = displayEndAt?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy/M/d(E)") }
    override val detail get() = quantityLimitFlag
    override val subtitle get() = couponLimitCnt
    // Same source and null handling as description; only the output pattern differs.
    override val trialLabel get() = displayEndAt?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy\u5e74M\u6708d\u65e5(E)") }

    // True only for the exact tag "00"; null is not active.
    override val isTrialActive: Boolean get() = (reservableTag == "00")
    override val isTrialEnded: Boolean
        get() = when {
            // Checked in order: an out-of-stock status of 03 or 04 ends the trial before the stop
            // flag or any date is looked at.
            stockStatus == "03" || stockStatus == "04" -> true
            reserveTicketStopFlag == "1" -> true
            else -> {
                // The reserve end is parsed as yyyyMMddHHmmss. A null or unparsable value gives
                // null, and the elvis below turns that into false, so such a coupon never counts
                // as ended by date.
                val parsedDate = DateHolder.DateTimeUtils.parseDateTime(reserveEndAt, "yyyyMMddHHmmss", true)
                    ?.let { Date.from(it.toInstant()) }
                // Ended only when the current time is strictly past the reserve end; at the same
                // millisecond it is still open.
                parsedDate?.time?.let { Calendar.getInstance().time.time > it } ?: false
            }
        }
    override val note: String? get() = reservableTag
    override val imageUrl: String? get() = couponType
    override val label: String? get() = reserveTicketStopFlag // 予約券利用停止フラグ
    override val isDefaultContent: Boolean
        get() {
            // True only for stock status "02", which cannot also satisfy the 03/04 ended test.
            return stockStatus == "02"
        }
    override val expiryDate: String? get() = displayEndAt

    // Reads the same column as isUsed, so both can never be true at once.
    override val isExpired: Boolean get() = couponType == "2"

    // A coupon still new at now is never reported as expiring soon, so isNewAt is checked first.
    // Otherwise the display end must lie between now and now plus TrialCouponItem.WEEK_MILLIS
    // inclusive. An end already past gives a negative diff and false, as does a missing or
    // unparsable end.
    override fun isExpiringSoonAt(now: Date): Boolean {
        if (isNewAt(now)) return false

        val parsedDate = DateHolder.DateTimeUtils.parseDateTime(displayEndAt, "yyyyMMddHHmmss", true)
            ?.let { Date.from(it.toInstant()) } ?: return false
        val diff = parsedDate.time - now.time
        return 0 <= diff && diff <= TrialCouponItem.WEEK_MILLIS
    }

    // Takes the elapsed time since the display start. A start in the future gives a negative diff
    // and false, as does a missing or unparsable start. It is true from the start itself up to
    // TrialCouponItem.DAY_MILLIS later, both ends included.
    override fun isNewAt(now: Date): Boolean {
        val parsedDate = DateHolder.DateTimeUtils.parseDateTime(displayStartAt, "yyyyMMddHHmmss", true)
            ?.let { Date.from(it.toInstant()) } ?: return false
        val diff = now.time - parsedDate.time
        return 0 <= diff && diff <= TrialCouponItem.DAY_MILLIS
    }

    // Parsed with the parseDate extension rather than the yyyyMMddHHmmss pattern used by the time
    // checks above.
    override val date: java.util.Date? get() = displayEndAt?.run { parseDate(this) }
    override val startDate: String? get() = displayStartAt
    override val code: String? get() = couponCode
    override val barcodeValue: String? get() = alcoholCoupon
    override val barcodeNumber: String? get() = notandum
    override val title: String? get() = couponName
    override val note2: String? get() = couponExplain
    override val status: String? get() = lidLimited
    override val url: String? get() = totalCouponCnt
    // Both this and isVerified are true exactly when alcoholCoupon is "1".
    override val isVisible: Boolean get() = (alcoholCoupon == "1")
    // Alcohol coupons need the age check before they apply.
    override val isVerified: Boolean get() = (alcoholCoupon == "1")

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0
    // Fields are written in constructor order, and createFromParcel reads them back in that same
    // order. Inside run the receiver is the Parcel, so the entity's fields are qualified with
    // this@.
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // A null id is written as 0; otherwise a 1 flag precedes the value
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Smart-cast to Int is allowed because id is a val.
            writeInt(id)
        }
        writeString(this@TrialCouponItemEntity.couponCode)
        writeString(this@TrialCouponItemEntity.couponType)
        writeString(this@TrialCouponItemEntity.couponName)
        writeString(this@TrialCouponItemEntity.usePoint)
        writeString(this@TrialCouponItemEntity.thumbnailImage)
        writeString(this@TrialCouponItemEntity.displayStartAt)
        writeString(this@TrialCouponItemEntity.reserveEndAt)
        writeString(this@TrialCouponItemEntity.displayEndAt)
        writeString(this@TrialCouponItemEntity.couponExplain)
        writeString(this@TrialCouponItemEntity.notandum)
        writeString(this@TrialCouponItemEntity.quantityLimitFlag)
        writeString(this@TrialCouponItemEntity.couponLimitCnt)
        writeString(this@TrialCouponItemEntity.totalCouponCnt)
        writeString(this@TrialCouponItemEntity.lidLimited)
        writeString(this@TrialCouponItemEntity.reservableTag)
        writeString(this@TrialCouponItemEntity.stockStatus)
        writeString(this@TrialCouponItemEntity.reserveTicketStopFlag)
        writeString(this@TrialCouponItemEntity.alcoholCoupon)
        writeString(this@TrialCouponItemEntity.lawsonCreditMemberViewFlag)
        writeString(this@TrialCouponItemEntity.otherCreditMemberViewFlag)
        writeString(this@TrialCouponItemEntity.lawsonCashMemberViewFlag)
        writeString(this@TrialCouponItemEntity.otherCashMemberViewFlag)
        // The timestamps go through Java serialization, so the reader must cast them back to
        // OffsetDateTime.
        writeSerializable(this@TrialCouponItemEntity.createdAt)
        writeSerializable(this@TrialCouponItemEntity.updatedAt)
    }

    // Rebuilds an entity from a parcel produced by writeToParcel.
    class EntityCreator : Parcelable.Creator<TrialCouponItemEntity> {
        /**
         * Kotlin evaluates named arguments in the order written, so this list must keep the write
         * order. The id expression reads the flag first and then reads the value only when the
         * flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): TrialCouponItemEntity = TrialCouponItemEntity(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            couponCode = parcel.readString(),
            couponType = parcel.readString(),
            couponName = parcel.readString(),
            usePoint = parcel.readString(),
            thumbnailImage = parcel.readString(),
            displayStartAt = parcel.readString(),
            reserveEndAt = parcel.readString(),
            displayEndAt = parcel.readString(),
            couponExplain = parcel.readString(),
            notandum = parcel.readString(),
            quantityLimitFlag = parcel.readString(),
            couponLimitCnt = parcel.readString(),
            totalCouponCnt = parcel.readString(),
            lidLimited = parcel.readString(),
            reservableTag = parcel.readString(),
            stockStatus = parcel.readString(),
            reserveTicketStopFlag = parcel.readString(),
            alcoholCoupon = parcel.readString(),
            lawsonCreditMemberViewFlag = parcel.readString(),
            otherCreditMemberViewFlag = parcel.readString(),
            lawsonCashMemberViewFlag = parcel.readString(),
            otherCashMemberViewFlag = parcel.readString(),
            createdAt = parcel.readSerializable() as OffsetDateTime,
            updatedAt = parcel.readSerializable() as OffsetDateTime,
        )

        /**
         * Array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<TrialCouponItemEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialCouponItemEntity> = EntityCreator()
    }
}
