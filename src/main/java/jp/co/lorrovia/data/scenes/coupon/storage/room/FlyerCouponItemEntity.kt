/*
 * Stores one flyer coupon as a Room row in the flyer_coupons table and exposes it through
 * FlyerCouponItem by mapping each interface property onto one of its columns. Status checks such
 * as visibility, expiry and use compare single-character flag columns against "1" or "2". The same
 * columns are written to an Android Parcel in one fixed order by writeToParcel and read back in
 * that order by ParcelCreator, so the two must change together. A target-store list is held in
 * memory only: it is not stored, parcelled, compared or hashed.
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
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.extensions.parseDate
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime
import java.util.Date

/**
 * The unique index on campaign_id allows at most one row per non-null campaign id, so inserting a
 * second row with the same campaign id conflicts.
 */
@Entity(
    tableName = "flyer_coupons",
    indices = [Index("campaign_id", unique = true)]
)
@BinaryClassMarker
class FlyerCouponItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,
    @ColumnInfo(name = "campaign_id")
    override val campaignId: String?,
    @ColumnInfo(name = "tag_text")
    val tagText: String?,
    /**
     * 表示区分
     */
    @ColumnInfo(name = "disp_type")
    val dispType: String?,
    @ColumnInfo(name = "coupon_name")
    override val couponName: String?,
    @ColumnInfo(name = "thumbnail_image")
    override val thumbnailImage: String?,
    @ColumnInfo(name = "barcode")
    var barcode: String?,
    @ColumnInfo(name = "barcode_no")
    var barcodeNo: String?,
    /**
     * 期間From
     */
    @ColumnInfo(name = "display_start_at")
    val displayStartAt: String?,
    /**
     * 期間To
     */
    @ColumnInfo(name = "display_end_at")
    val displayEndAt: String?,
    /**
     * 説明
     */
    @ColumnInfo(name = "coupon_explain")
    val couponExplain: String?,
    /**
     * 注釈
     */
    @ColumnInfo(name = "notandum")
    val notandum: String?,
    /**
     * 作成日時
     */
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,
    /**
     * 更新日時
     */
    @ColumnInfo(name = "updated_at")
    var updatedAt: OffsetDateTime,
    /**
     * クーポン使用フラグ
     */
    @ColumnInfo(name = "coupon_used_flag")
    var couponUsedFlag: String?,
    /**
     * クーポンゲットフラグ
     */
    @ColumnInfo(name = "coupon_get_flag")
    var couponGetFlag: String?,
    @ColumnInfo(name = "coupon_stock_flag")
    var couponStockFlag: String?,
    /**
     * クーポン適用種別
     */
    @ColumnInfo(name = "discount_type")
    val discountType: String?,
    /**
     * クーポン適用数値
     */
    @ColumnInfo(name = "discount_value")
    val discountValue: String?
) : FlyerCouponItem {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for the factory when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlyerCouponItemEntity> = ParcelCreator()
    }

    // Ignore keeps this list out of the table, and only setTargetStores fills it, so an entity
    // loaded from Room or rebuilt from a Parcel starts with null here.
    @Ignore
    private var targetStores: List<String>? = null

    override val status: String?
        get() = tagText

    override val title: String?
        get() = couponName

    override val expiryDate: String?
        get() = displayEndAt

    // Parsed from displayEndAt on every read, so it is null whenever no end date is stored.
    override val date: Date? get() = expiryDate?.parseDate()

    override val startDate: String?
        get() = displayStartAt

    override val imageUrl: String?
        get() = couponExplain

    override val label: String?
        get() = notandum

    override val number: String?
        get() = barcodeNo

    override val couponType: String? get() = dispType
    override val barcodeValue: String? get() = barcode
    override val storeCode: String? get() = discountValue
    override val usageFlag: String? get() = couponStockFlag

    override val couponKind: String?
        get() = discountType

    // True only when dispType is "2" and discountType is not "1": dispType "2" with discountType
    // "0" gives true, while dispType "1" gives false whatever the discount type.
    fun isAvailable(): Boolean = isVisible && !isExpired

    fun getDisplayStartAtText(): String? =
        startDate?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy/M/d(E)") }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlyerCouponItemEntity) return false
        return id == other.id &&
            campaignId == other.campaignId &&
            tagText == other.tagText &&
            dispType == other.dispType &&
            couponName == other.couponName &&
            thumbnailImage == other.thumbnailImage &&
            barcode == other.barcode &&
            barcodeNo == other.barcodeNo &&
            displayStartAt == other.displayStartAt &&
            displayEndAt == other.displayEndAt &&
            couponExplain == other.couponExplain &&
            notandum == other.notandum &&
            createdAt == other.createdAt &&
            updatedAt == other.updatedAt &&
            couponUsedFlag == other.couponUsedFlag &&
            couponGetFlag == other.couponGetFlag &&
            couponStockFlag == other.couponStockFlag &&
            discountType == other.discountType &&
            discountValue == other.discountValue
    }

    // Folds the same 19 fields as equals, so equal entities hash alike; each step multiplies by 31
    // and adds the next hash, with null counting as 0, so null id and null campaignId leave result
    // at 0.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (tagText?.hashCode() ?: 0)
        result = 31 * result + (dispType?.hashCode() ?: 0)
        result = 31 * result + (couponName?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (barcodeNo?.hashCode() ?: 0)
        result = 31 * result + (displayStartAt?.hashCode() ?: 0)
        result = 31 * result + (displayEndAt?.hashCode() ?: 0)
        result = 31 * result + (couponExplain?.hashCode() ?: 0)
        result = 31 * result + (notandum?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (couponUsedFlag?.hashCode() ?: 0)
        result = 31 * result + (couponGetFlag?.hashCode() ?: 0)
        result = 31 * result + (couponStockFlag?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + (discountValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FlyerCouponItemEntity(" +
        "id=$id" +
        ", campaignId=$campaignId" +
        ", tagText=$tagText" +
        ", dispType=$dispType" +
        ", couponName=$couponName" +
        ", thumbnailImage=$thumbnailImage" +
        ", barcode=$barcode" +
        ", barcodeNo=$barcodeNo" +
        ", displayStartAt=$displayStartAt" +
        ", displayEndAt=$displayEndAt" +
        ", couponExplain=$couponExplain" +
        ", notandum=$notandum" +
        ", createdAt=$createdAt" +
        ", updatedAt=$updatedAt" +
        ", couponUsedFlag=$couponUsedFlag" +
        ", couponGetFlag=$couponGetFlag" +
        ", couponStockFlag=$couponStockFlag" +
        ", discountType=$discountType" +
        ", discountValue=$discountValue" +
        ')'

    override val category: String? get() {
        return couponGetFlag
    }

    // A discountType of "1", read through couponKind, marks the coupon expired, which also makes
    // isAvailable false.
    override val isExpired: Boolean get() {
        return couponKind == "1"
    }

    // Checks dispType for "1" while isVisible checks "2", so no coupon is both refundable and
    // visible.
    override val isRefundable: Boolean get() {
        return "1" == dispType
    }

    // The cast cannot fail for any ArrayList or null, and element types are not checked, so
    // callers must pass Strings for tags to hold what its type states.
    override fun setTargetStores(list: ArrayList<*>?) {
        @Suppress("UNCHECKED_CAST")
        targetStores = list as List<String>?
    }

    override val isCancelled: Boolean get() {
        return false
    }

    // Shows the end date formatted with the same pattern getDisplayStartAtText uses; null when no
    // end date is stored.
    override val description: String? get() =
        expiryDate?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy/M/d(E)") }

    override val tags: List<String>? get() = targetStores

    override val isVisible: Boolean get() {
        return "2" == dispType
    }

    override val isEnabled: Boolean get() {
        return false
    }

    override val isRequireVerify: Boolean get() {
        return false
    }

    // Only the exact string "1" counts as used; null or any other value reads as unused.
    override val isUsed: Boolean get() {
        return couponUsedFlag == "1"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes the columns in constructor order; ParcelCreator reads them back by position, so
    // adding, removing or reordering a write without the matching read shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A nullable Int has no direct write, so a marker goes first: id 7 writes 1 then 7,
            // while a null id writes a lone 0.
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }

            writeString(campaignId)
            writeString(tagText)
            writeString(dispType)
            writeString(couponName)
            writeString(thumbnailImage)
            writeString(barcode)
            writeString(barcodeNo)
            writeString(displayStartAt)
            writeString(displayEndAt)
            writeString(couponExplain)
            writeString(notandum)
            // OffsetDateTime is Serializable, so both timestamps go through Java serialization
            // rather than as strings.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeString(couponUsedFlag)
            writeString(couponGetFlag)
            writeString(couponStockFlag)
            writeString(discountType)
            writeString(discountValue)
        }
    }

    class ParcelCreator : Parcelable.Creator<FlyerCouponItemEntity> {
        override fun createFromParcel(parcel: Parcel): FlyerCouponItemEntity {
            // Reads the marker from writeToParcel; only when it is not 0 is a second int consumed
            // as the id.
            val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments follow the constructor order: eleven strings from campaignId to notandum,
            // the two timestamps, then five flag and discount strings; the timestamp casts rely on
            // writeToParcel always writing both non-null values.
            return FlyerCouponItemEntity(
                id,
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
                parcel.readSerializable() as OffsetDateTime,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<FlyerCouponItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
