/*
 * Stores a special coupon as a Room row in which nearly every column is a raw nullable string, and
 * exposes it as a SpecialCouponItem. Most interface properties simply return one column, while the
 * numeric properties parse their column with a fallback. The date checks and used-count checks are
 * built from those parsed values. The row can also travel as a Parcel: writeToParcel and CREATOR
 * must read and write the fields in the same order.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.annotations.BinaryClassMarker
import java.time.OffsetDateTime
import java.util.Date
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem.CheckType
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem.StoreLimitType
import jp.co.lorrovia.extensions.parseDate
import jp.co.lorrovia.utils.DateTimeUtils

/**
 * 特別クーポン項目のエンティティ。
 */
@Entity(
    tableName = "special_coupons",
    indices = [
        Index(value = ["coupon_code"], unique = true)
    ]
)
/**
 * coupon_code has a unique index, so two rows cannot share a code. Because id is nullable and
 * autoGenerate is on, Room assigns the key when a row is inserted with a null id.
 */
@BinaryClassMarker
data class SpecialCouponItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int?,
    @ColumnInfo(name = "coupon_code")
    @JvmField val couponCode: String?,
    @ColumnInfo(name = "coupon_type")
    @JvmField val couponTypeRaw: String?,
    @ColumnInfo(name = "coupon_name")
    @JvmField val couponName: String?,
    @ColumnInfo(name = "use_point")
    @JvmField val usePointRaw: String?,
    @ColumnInfo(name = "thumbnail_image")
    override val thumbnailImage: String?,
    @ColumnInfo(name = "display_start_at")
    @JvmField val displayStartAt: String?,
    @ColumnInfo(name = "display_end_at")
    @JvmField val displayEndAt: String?,
    @ColumnInfo(name = "coupon_explain")
    @JvmField val couponExplain: String?,
    @ColumnInfo(name = "notandum")
    @JvmField val notandum: String?,
    @ColumnInfo(name = "quantity_limit_flag")
    @JvmField val quantityLimitFlag: String?,
    @ColumnInfo(name = "coupon_limit_cnt")
    @JvmField val couponLimitCntRaw: String?,
    @ColumnInfo(name = "total_coupon_cnt")
    @JvmField val totalCouponCntRaw: String?,
    @ColumnInfo(name = "lid_limited")
    @JvmField val lidLimited: String?,
    @ColumnInfo(name = "reservable_tag")
    @JvmField val reservableTag: String?,
    @ColumnInfo(name = "reserve_ticket_stop_flag")
    @JvmField val reserveTicketStopFlag: String?,
    @ColumnInfo(name = "alcohol_coupon")
    @JvmField val alcoholCoupon: String?,
    @ColumnInfo(name = "method_of_limit_quantity")
    @JvmField val methodOfLimitQuantity: String?,
    @ColumnInfo(name = "pattern_of_quantity_limit")
    @JvmField val patternOfQuantityLimit: String?,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
) : SpecialCouponItem {
    // Each pass-through getter here returns one stored column under a SpecialCouponItem name, and
    // the pairing follows the column rather than the name. For example, imageUrl returns
    // coupon_type and note returns coupon_code, and the checks below rely on that pairing.
    override val detail: String?
        get() = quantityLimitFlag
    override val title: String?
        get() = couponName
    override val description: String?
        get() = reservableTag
    override val label: String?
        get() = reserveTicketStopFlag
    override val imageUrl: String?
        get() = couponTypeRaw
    override val note: String?
        get() = couponCode
    override val startDate: String?
        get() = displayStartAt
    override val expiryDate: String?
        get() = displayEndAt
    override val subtitle: String?
        get() = notandum
    override val code: String?
        get() = couponExplain
    override val status: String?
        get() = lidLimited
    // A null or non-numeric coupon_limit_cnt falls back to 1, not 0. For example, "3" gives 3,
    // while null or "abc" gives 1.
    override val countLimit: Int
        get() = couponLimitCntRaw?.toIntOrNull() ?: 1
    // Both this count and storeUsageLimit fall back to 0 when the column is missing or not an
    // integer.
    override val couponType: Int
        get() = couponTypeRaw?.toIntOrNull() ?: 0
    override val storeUsageLimit: Int
        get() = totalCouponCntRaw?.toIntOrNull() ?: 0
    override val url: String?
        get() = alcoholCoupon
    val usePoint: Int
        get() = usePointRaw?.toIntOrNull() ?: 0
    // Unknown codes and a null column both yield null, because the map lookup misses.
    override val storeLimitType: StoreLimitType?
        get() = methodOfLimitQuantity?.let { StoreLimitType.byCode[it] }
    val quantityLimitPattern: CheckType?
        get() = patternOfQuantityLimit?.let { CheckType.byCode[it] }

    // Compares the raw coupon_type string through imageUrl, so "02" does not match here even
    // though couponType parses it as 2.
    override val isExpired: Boolean
        get() = "2" == imageUrl

    // A non-numeric use_point parses to 0, so it never requires verification.
    override val isVerifyRequired: Boolean
        get() = usePoint > 0

    override val isUsed: Boolean
        get() = "1" == imageUrl

    // A missing limit count falls back to 1, so such rows are never visible.
    override val isVisible: Boolean
        get() = countLimit >= 2

    // Based on display_end_at, so it is null when that column is null.
    override val date: Date?
        get() = displayEndAt?.parseDate()

    override val isValid: Boolean get() {
        // All four conditions must hold: the flag column equals "1", at least one use is allowed,
        // the limit type is per person or per person per day, and the pattern resolves to the same
        // AllPatternCheck instance.
        return (quantityLimitFlag == "1"
            && countLimit >= 1 && (
            storeLimitType == StoreLimitType.PerPersonPerDay || storeLimitType == StoreLimitType.PerPerson
            ) && quantityLimitPattern === CheckType.AllPatternCheck)
    }

    // Parses display_start_at as yyyyMMddHHmmss. The result is new when now is at or after the
    // start and no more than DAYS_MILLIS past it, both ends inclusive. A null or unparseable start
    // gives false.
    override fun isNewAt(now: Date): Boolean {
        return DateTimeUtils.parseDateTime(displayStartAt, "yyyyMMddHHmmss", true)?.let { date ->
            Date.from(date.toInstant()).let {
                val diff = now.time - it.time
                diff in 0..SpecialCouponItem.DAYS_MILLIS
            }
        } ?: false
    }

    // True only for a PerPerson limit whose remaining count from usedCount is zero or below.
    override fun isUsableAt(couponStateItems: List<CouponStateItem>): Boolean {
        return storeLimitType == StoreLimitType.PerPerson && usedCount(couponStateItems) <= 0
    }

    // Despite its name, this returns the remaining count. For example, a limit of 2 with one
    // locked state for the same code returns 1. States that are not CouponStateItemEntity are
    // never counted.
    override fun usedCount(couponStateItems: List<CouponStateItem>): Int {
        // Used states of this coupon reduce the remaining count
        val usedCount = couponStateItems.count { (it as? CouponStateItemEntity)?.couponCode == note && it.isLocked }
        return countLimit - usedCount
    }

    // Excludes coupons that isNewAt already treats as new. Otherwise it is true when
    // display_end_at is between now and WEEK_MILLIS ahead, inclusive, and false when the end date
    // is missing or unparseable.
    override fun isExpiringSoonAt(now: Date): Boolean {
        return !isNewAt(now) && DateTimeUtils.parseDateTime(displayEndAt, "yyyyMMddHHmmss", true)?.let { date ->
            Date.from(date.toInstant()).let {
                val diff = it.time - now.time
                diff in 0..SpecialCouponItem.WEEK_MILLIS
            }
        } ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    // A leading int of 0 marks a null id, and 1 is followed by the id itself. After that, the
    // strings follow constructor order, and both timestamps go last as Serializable.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag followed by the value for the nullable id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(couponCode)
        out.writeString(couponTypeRaw)
        out.writeString(couponName)
        out.writeString(usePointRaw)
        out.writeString(thumbnailImage)
        out.writeString(displayStartAt)
        out.writeString(displayEndAt)
        out.writeString(couponExplain)
        out.writeString(notandum)
        out.writeString(quantityLimitFlag)
        out.writeString(couponLimitCntRaw)
        out.writeString(totalCouponCntRaw)
        out.writeString(lidLimited)
        out.writeString(reservableTag)
        out.writeString(reserveTicketStopFlag)
        out.writeString(alcoholCoupon)
        out.writeString(methodOfLimitQuantity)
        out.writeString(patternOfQuantityLimit)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpecialCouponItemEntity> = object : Parcelable.Creator<SpecialCouponItemEntity> {
            // Reads the id only when the presence int is nonzero, then reads the remaining values
            // in the order writeToParcel wrote them. The timestamps are cast back to
            // OffsetDateTime.
            override fun createFromParcel(parcel: Parcel): SpecialCouponItemEntity {
                return SpecialCouponItemEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as OffsetDateTime,
                    parcel.readSerializable() as OffsetDateTime
                )
            }

            // Returns an array whose slots are all null, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<SpecialCouponItemEntity?> {
                return arrayOfNulls<SpecialCouponItemEntity?>(size)
            }

        }
    }
}
