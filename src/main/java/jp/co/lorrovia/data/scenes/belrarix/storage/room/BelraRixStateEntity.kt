/*
 * Defines a coupon state row in event_coupon_states, tied to a campaign by campaignId and holding
 * a barcode, an optional barcode number and an optional issue time.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The unique index is on the pair, so one campaign can hold several barcodes, but repeating the
 * same campaign and barcode fails on insert.
 */
@Entity(
    tableName = "event_coupon_states",
    indices = [
        Index(
            value = ["campaign_id", "barcode"],
            unique = true,
        ),
    ],
)
data class BelraRixStateEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "campaign_id")
    @JvmField val campaignId: String,

    @ColumnInfo(name = "barcode")
    @JvmField val barcode: String,

    @ColumnInfo(name = "barcode_no")
    @JvmField val barcodeNo: String?,

    @ColumnInfo(name = "issued_at")
    @JvmField val issuedAt: OffsetDateTime?,

    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime,

) {
}
