/*
 * Presents a coupon_states row through the CouponStateItem interface so it can be shown wherever
 * coupon items are. Room persists only the constructor columns. Every interface member is a getter
 * that recomputes its value from those columns on each access, so the entity holds no derived
 * state. Timestamp text columns other than created_at and updated_at are parsed with the pattern
 * yyyyMMddHHmmss only when a getter asks: stamp turns them into a Date and shown into yyyy/MM/dd
 * HH:mm text.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.utils.DateTimeUtils
import kotlinx.parcelize.Parcelize

/**
 * One row of coupon_states: a requested coupon and its reservation, ticket and use state. Pass id
 * as null so SQLite assigns it.
 */
@Entity(tableName = "coupon_states")
@Parcelize
data class CouponStateItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    override val id: Int?,
    @ColumnInfo(name = "request_no")
    @JvmField val requestNo: String,
    @ColumnInfo(name = "deal_id")
    @JvmField val dealId: String,
    @ColumnInfo(name = "coupon_code")
    @JvmField val couponCode: String,
    @ColumnInfo(name = "coupon_type")
    @JvmField val couponTypeRaw: String?,
    @ColumnInfo(name = "coupon_name")
    @JvmField val couponName: String?,
    @ColumnInfo(name = "thumbnail_image")
    @JvmField val thumbnailImage: String?,
    @ColumnInfo(name = "display_start_at")
    @JvmField val displayStartAt: String?,
    @ColumnInfo(name = "reserve_end_at")
    @JvmField val reserveEndAt: String?,
    @ColumnInfo(name = "display_end_at")
    @JvmField val displayEndAt: String?,
    @ColumnInfo(name = "coupon_explain")
    @JvmField val couponExplain: String?,
    @ColumnInfo(name = "notandum")
    @JvmField val notandum: String?,
    @ColumnInfo(name = "quantity_limit_flag")
    @JvmField val quantityLimitFlag: String?,
    @ColumnInfo(name = "coupon_limit_cnt")
    @JvmField val couponLimitCnt: Int,
    @ColumnInfo(name = "total_coupon_cnt")
    @JvmField val totalCouponCnt: String?,
    @ColumnInfo(name = "lid_limited")
    @JvmField val lidLimited: String?,
    @ColumnInfo(name = "reservable_tag")
    @JvmField val reservableTag: String?,
    @ColumnInfo(name = "alcohol_coupon")
    @JvmField val alcoholCoupon: String?,
    @ColumnInfo(name = "request_status")
    @JvmField val requestStatus: String?,
    @ColumnInfo(name = "reserve_at")
    @JvmField val reserveAt: String?,
    @ColumnInfo(name = "reserve_limit_at")
    @JvmField val reserveLimitAt: String?,
    @ColumnInfo(name = "reserve_cancel_at")
    @JvmField val reserveCancelAt: String?,
    @ColumnInfo(name = "reserve_ticket_stop_flag")
    @JvmField val reserveTicketStopFlag: String?,
    @ColumnInfo(name = "barcode_no")
    @JvmField val barcodeNo: String?,
    @ColumnInfo(name = "barcode_no2")
    @JvmField val barcodeNo2: String?,
    @ColumnInfo(name = "ticket_at")
    @JvmField val ticketAt: String?,
    @ColumnInfo(name = "ticket_limit_at")
    @JvmField val ticketLimitAt: String?,
    @ColumnInfo(name = "use_at")
    @JvmField val useAt: String?,
    @ColumnInfo(name = "use_store_code")
    @JvmField val useStoreCode: String?,
    @ColumnInfo(name = "use_store_name")
    @JvmField val useStoreName: String?,
    @ColumnInfo(name = "use_point")
    @JvmField val usePoint: Int,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime,
) : CouponStateItem {
    // REQUEST_STATUS: 02 reserved (kept in My Box), 03 ticket issued (usable), 04 reservation cancelled,
    // 05 used at a store, 06 reservation void (its limit passed unissued). COUPON_TYPE: 1 discount, 2 exchange
    // (as on the coupon items). The used-coupon list reads the status flags, their dates, type, name and point.
    // code and titleText are the request (requestNo, dealId) that a ticket or My Box item names.
    // barcodeNo is the 17-digit number shown under the barcode, barcodeNo2 the 18 digits its ITF barcode encodes.
    override val name: String? get() = couponCode
    override val description: String? get() = barcodeNo
    override val note: String? get() = notandum
    override val url: String? get() = barcodeNo2
    // Falls back to displayEndAt only when ticketLimitAt is null. A ticketLimitAt that does not
    // parse still wins over displayEndAt, and barcodeNumber below reformats whichever text was
    // picked.
    override val expirationText: String? get() = ticketLimitAt ?: displayEndAt
    // Never null: usePoint is a non-null Int, so 0 becomes "0".
    override val pointText: String? get() = usePoint.toString()
    override val message: String? get() = couponExplain
    // isEnabled is true only for type "2" and isUsed only for type "1"; a null or other
    // couponTypeRaw makes both false.
    override val isEnabled: Boolean get() = couponTypeRaw == "2"
    // Each status flag compares requestStatus with one distinct code, so at most one of isFlyer,
    // isGiftUsable, isFavorite, isLocked and isBulkIssued is true for a row, and all are false for
    // a null or unlisted status.
    override val isLocked: Boolean get() = requestStatus == "05"
    // imageUrl, storeName and barcodeNumber return a timestamp reformatted by shown. Each is null
    // when its source text is null or stamp gives null.
    override val imageUrl: String? get() = shown(useAt)
    override val giftId: String? get() = dealId
    override val storeName: String? get() = shown(reserveCancelAt)
    override val barcodeNumber: String? get() = shown(expirationText)
    override val tradingId: String? get() = couponName
    // Both are parsed ticket times as java.util.Date. stamp goes through the parsed value's
    // instant, so the point in time is kept but the offset is not.
    override val useEndDate: Date? get() = stamp(ticketLimitAt)
    override val useStartDate: Date? get() = stamp(ticketAt)
    override val isFavorite: Boolean get() = requestStatus == "04"
    override val isUsed: Boolean get() = couponTypeRaw == "1"
    // True when the ticket limit lies from now up to SpecialCouponItem.WEEK_MILLIS ahead, both
    // ends included. A passed limit gives a negative difference and false, as does a missing or
    // unparsable ticketLimitAt. Only ticketLimitAt counts here, not the displayEndAt fallback of
    // expirationText. The value follows the clock, so the same row can turn true later.
    override val isExpiringSoon: Boolean
        get() = useEndDate?.let { it.time - System.currentTimeMillis() in 0..SpecialCouponItem.WEEK_MILLIS } ?: false
    override val isBulkIssued: Boolean get() = requestStatus == "06"
    override val campaignName: String? get() = couponName
    override val isFlyer: Boolean get() = requestStatus == "02"
    // Requires status 03 and a stop flag other than "1"; a null reserveTicketStopFlag does not
    // block selection.
    override val isSelectable: Boolean get() = isGiftUsable && reserveTicketStopFlag != "1"
    override val isGiftUsable: Boolean get() = requestStatus == "03"
    override val titleText: String get() = dealId
    override fun getSubtitle(): String? = notandum
    // Returns an empty string instead of null when reserveLimitAt is missing or gives no parse
    // result, because this member is non-null.
    override fun getDisplayName(): String = shown(reserveLimitAt).orEmpty()
    override val code: String get() = requestNo
    override fun getThumbnailImage(): String? = thumbnailImage
    override val couponType: Int get() = usePoint

    // Formats in the device's default time zone, since no zone is set on the formatter. A new
    // SimpleDateFormat is built on every call, so no instance is shared between threads.
    private fun shown(text: String?): String? = stamp(text)?.let { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(it) }

    // Parses with DateTimeUtils and converts the result to a Date; a null parse result gives null.
    private fun stamp(text: String?): Date? =
        DateTimeUtils.parseDateTime(text, "yyyyMMddHHmmss", true)?.let { Date.from(it.toInstant()) }
}
