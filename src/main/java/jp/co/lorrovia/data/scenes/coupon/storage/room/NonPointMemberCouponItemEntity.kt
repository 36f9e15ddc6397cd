/*
 * Stores one coupon as a row of the Room table non_point_member_coupons and presents that row
 * through the NonPointMemberCouponItem domain interface. Most domain properties simply return one
 * column, and the Boolean ones compare a string flag column with a fixed code such as "1" or "2".
 * The same object can be written to and rebuilt from a Parcel. Only the constructor columns are
 * stored and parcelled; the tag list set through setTargetStores lives only in memory.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.annotations.BinaryClassMarker
import java.time.OffsetDateTime
import java.util.Date
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.extensions.parseDate
import jp.co.lorrovia.utils.DateHolder

/**
 * The unique index allows at most one row per campaign_id, so storing a second coupon with the
 * same campaign_id conflicts instead of adding a row.
 */
@Entity(
    tableName = "non_point_member_coupons",
    indices = [Index(value = ["campaign_id"], unique = true)]
)
@BinaryClassMarker
data class NonPointMemberCouponItemEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int?,
    @ColumnInfo(name = "campaign_id")
    override val campaignId: String?,
    @ColumnInfo(name = "tag_text")
    val tagText: String?,
    @ColumnInfo(name = "disp_type")
    @JvmField val dispType: String?,
    @ColumnInfo(name = "coupon_name")
    override val couponName: String?,
    @ColumnInfo(name = "thumbnail_image")
    override val thumbnailImage: String?,
    @ColumnInfo(name = "barcode")
    @JvmField var barcode: String?,
    @ColumnInfo(name = "barcode_no")
    @JvmField var barcodeNo : String?,
    @ColumnInfo(name = "display_start_at")
    @JvmField val displayStartAt: String?,
    @ColumnInfo(name = "display_end_at")
    @JvmField val displayEndAt: String?,
    @ColumnInfo(name = "coupon_explain")
    @JvmField val couponExplain: String?,
    @ColumnInfo(name = "notandum")
    @JvmField val notandum: String?,
    @ColumnInfo(name = "divide_type")
    @JvmField val divideType: String?,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField var updatedAt: OffsetDateTime,
    @ColumnInfo(name = "coupon_used_flag")
    @JvmField var couponUsedFlag: String?,
    @ColumnInfo(name = "coupon_get_flag")
    @JvmField var couponGetFlag: String?,
    @ColumnInfo(name = "coupon_stock_flag")
    @JvmField var couponStockFlag: String?,
    @ColumnInfo(name = "discount_type")
    @JvmField val discountType: String?,
    @ColumnInfo(name = "discount_value")
    @JvmField val discountValue: String?,



    ) :
    NonPointMemberCouponItem {

    // Formats displayStartAt, via startDate, with the same pattern that description uses for the
    // end date; returns null when there is no start value.
    fun getStartDateText(): String? = startDate?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy/M/d(E)") }

    // couponKind returns discountType, so this is true only when discount_type holds exactly "1".
    override val isExpired: Boolean
        get() {
            return couponKind == "1"
        }

    // Reads disp_type through couponType; isVisible checks the same column for "2", so the two are
    // never both true.
    override val isRefundable: Boolean
        get() {
            return "1" == couponType
        }

    override val description: String? get() = expiryDate?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy/M/d(E)") }

    override val couponType: String?
        get() {
            return dispType
        }

    override val isUsed: Boolean
        get() {
            return couponUsedFlag == "1"
        }

    // Combines two different columns: divideType must be "2" and discountType must not be "1". For
    // example, divideType "2" with discountType "0" gives true, while divideType "2" with
    // discountType "1" gives false.
    val isSelectable: Boolean
        get() = isEnabled && !isExpired

    override val number: String?
        get() = barcodeNo

    override val category: String?
        get() {
            return couponGetFlag
        }

    override val title: String?
        get() {
            return this.couponName
        }
    override val barcodeValue: String?
        get() {
            return barcode
        }
    override val status: String?
        get() {
            return tagText
        }
    override val usageFlag: String?
        get() {
            return couponStockFlag
        }
    override val expiryDate: String?
        get() {
            return displayEndAt
        }

    override val imageUrl: String?
        get() {
            return this.couponExplain
        }

    override val storeCode: String?
        get() {
            return this.discountValue
        }


    override val tags: List<String>?
        get() = this.mTags

    override val startDate: String?
        get() {
            return this.displayStartAt
        }

    override val label: String?
        get() {
            return this.notandum
        }

    // divide_type drives three flags: "2" sets isEnabled, "1" sets isRequireVerify and "0" sets
    // isCancelled. At most one can be true, and null or any other value leaves all three false.
    override val isEnabled: Boolean
        get() {
            return "2" == divideType
        }

    override val isVisible: Boolean
        get() {
            return "2" == this.couponType
        }

    // Parses the same displayEndAt string that description formats; it is null when there is no
    // end value.
    override val date: Date?
        get() = this.expiryDate?.let { parseDate(it) }

    override val isRequireVerify: Boolean
        get() = "1" == this.divideType

    override val couponKind: String?
        get() = discountType

    // Marked @Ignore, so Room neither stores nor loads this list, and writeToParcel leaves it out.
    // A row read from the database or rebuilt from a Parcel starts with null tags until
    // setTargetStores is called again.
    @Ignore
    var mTags: List<String>? = null


    override fun setTargetStores(targetStore: ArrayList<*>?) {
        // The cast does not check element types, so a non-String element only fails later, at the
        // point where it is read as a String.
        @Suppress("UNCHECKED_CAST")
        this.mTags = targetStore as List<String>?
    }

    override val isCancelled: Boolean get() {
        return "0" == divideType
    }

    // Every value must be written in exactly the order that createFromParcel reads it; adding a
    // column means changing both places together.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag for the nullable id, followed by the value when present
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(this.campaignId)
        out.writeString(this.tagText)
        out.writeString(this.dispType)
        out.writeString(this.couponName)
        out.writeString(this.thumbnailImage)
        out.writeString(this.barcode)
        out.writeString(this.barcodeNo)
        out.writeString(this.displayStartAt)
        out.writeString(this.displayEndAt)
        out.writeString(this.couponExplain)
        out.writeString(this.notandum)
        out.writeString(this.divideType)
        // Both timestamps are non-null OffsetDateTime values, which are Serializable, so the casts
        // after readSerializable on the read side get back the same type.
        out.writeSerializable(this.createdAt)
        out.writeSerializable(this.updatedAt)
        out.writeString(this.couponUsedFlag)
        out.writeString(this.couponGetFlag)
        out.writeString(this.couponStockFlag)
        out.writeString(this.discountType)
        out.writeString(this.discountValue)

    }

    // Zero means the parcelled data carries no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonPointMemberCouponItemEntity> =
            object : Parcelable.Creator<NonPointMemberCouponItemEntity> {
                override fun createFromParcel(parcel: Parcel): NonPointMemberCouponItemEntity {
                    // Kotlin evaluates named arguments in the order they are written, so these
                    // reads consume the Parcel in the same order writeToParcel filled it. For id,
                    // the first readInt is the presence flag, and the second readInt runs only
                    // when that flag is not 0.
                    return NonPointMemberCouponItemEntity(id = if (parcel.readInt() == 0) null else parcel.readInt(),
                        campaignId = parcel.readString(),
                        tagText = parcel.readString(),
                        dispType = parcel.readString(),
                        couponName = parcel.readString(),
                        thumbnailImage = parcel.readString(),
                        barcode = parcel.readString(),
                        barcodeNo = parcel.readString(),
                        displayStartAt = parcel.readString(),
                        displayEndAt = parcel.readString(),
                        couponExplain = parcel.readString(),
                        notandum = parcel.readString(),
                        divideType = parcel.readString(),
                        createdAt = parcel.readSerializable() as OffsetDateTime,
                        updatedAt = parcel.readSerializable() as OffsetDateTime,
                        couponUsedFlag = parcel.readString(),
                        couponGetFlag = parcel.readString(),
                        couponStockFlag = parcel.readString(),
                        discountType = parcel.readString(),
                        discountValue = parcel.readString()
                        )
                }

                // Used by Parcel when it builds arrays of this type; every slot starts as null.
                override fun newArray(size: Int): Array<NonPointMemberCouponItemEntity?> {
                    return arrayOfNulls(size)

                }
            }

    }
}
