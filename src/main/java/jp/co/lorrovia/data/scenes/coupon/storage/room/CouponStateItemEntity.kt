package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * One row of coupon_states: a requested coupon and its reservation, ticket and use state. Pass id
 * as null so SQLite assigns it.
 */
@Entity(tableName = "coupon_states")
data class CouponStateItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,
    @ColumnInfo(name = "request_no")
    val requestNo: String,
    @ColumnInfo(name = "deal_id")
    val dealId: String,
    @ColumnInfo(name = "coupon_code")
    val couponCode: String,
    @ColumnInfo(name = "coupon_type")
    val couponType: String?,
    @ColumnInfo(name = "coupon_name")
    val couponName: String?,
    @ColumnInfo(name = "thumbnail_image")
    val thumbnailImage: String?,
    @ColumnInfo(name = "display_start_at")
    val displayStartAt: String?,
    @ColumnInfo(name = "reserve_end_at")
    val reserveEndAt: String?,
    @ColumnInfo(name = "display_end_at")
    val displayEndAt: String?,
    @ColumnInfo(name = "coupon_explain")
    val couponExplain: String?,
    @ColumnInfo(name = "notandum")
    val notandum: String?,
    @ColumnInfo(name = "quantity_limit_flag")
    val quantityLimitFlag: String?,
    @ColumnInfo(name = "coupon_limit_cnt")
    val couponLimitCnt: Int,
    @ColumnInfo(name = "total_coupon_cnt")
    val totalCouponCnt: String?,
    @ColumnInfo(name = "lid_limited")
    val lidLimited: String?,
    @ColumnInfo(name = "reservable_tag")
    val reservableTag: String?,
    @ColumnInfo(name = "alcohol_coupon")
    val alcoholCoupon: String?,
    @ColumnInfo(name = "request_status")
    val requestStatus: String?,
    @ColumnInfo(name = "reserve_at")
    val reserveAt: String?,
    @ColumnInfo(name = "reserve_limit_at")
    val reserveLimitAt: String?,
    @ColumnInfo(name = "reserve_cancel_at")
    val reserveCancelAt: String?,
    @ColumnInfo(name = "reserve_ticket_stop_flag")
    val reserveTicketStopFlag: String?,
    @ColumnInfo(name = "barcode_no")
    val barcodeNo: String?,
    @ColumnInfo(name = "barcode_no2")
    val barcodeNo2: String?,
    @ColumnInfo(name = "ticket_at")
    val ticketAt: String?,
    @ColumnInfo(name = "ticket_limit_at")
    val ticketLimitAt: String?,
    @ColumnInfo(name = "use_at")
    val useAt: String?,
    @ColumnInfo(name = "use_store_code")
    val useStoreCode: String?,
    @ColumnInfo(name = "use_store_name")
    val useStoreName: String?,
    @ColumnInfo(name = "use_point")
    val usePoint: Int,
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime,
)
