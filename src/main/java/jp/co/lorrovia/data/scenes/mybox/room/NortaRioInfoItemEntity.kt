package jp.co.lorrovia.data.scenes.mybox.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "pay_campaigns",
    indices = [Index(value = ["pay_no"], unique = true)]
)
/**
 * disp_start_date and disp_end_date are stored as nullable text, not parsed dates, and start_url,
 * package_id and install_tracking may also be null; createdAt and updatedAt need an OffsetDateTime
 * type converter registered with the database.
 */
data class NortaRioInfoItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int?,
    @ColumnInfo(name = "pay_no") @JvmField val payNo: Int,
    @ColumnInfo(name = "disp_order") @JvmField val dispOrder: Int,
    @ColumnInfo(name = "pay_name") @JvmField val payName: String,
    @ColumnInfo(name = "pay_icon") @JvmField val payIcon: String,
    @ColumnInfo(name = "use_flag") @JvmField val useFlag: String,
    @ColumnInfo(name = "start_type") @JvmField val startType: String,
    @ColumnInfo(name = "start_url") @JvmField val startUrl: String?,
    @ColumnInfo(name = "disp_start_date") @JvmField val dispStartDate: String?,
    @ColumnInfo(name = "disp_end_date") @JvmField val dispEndDate: String?,
    @ColumnInfo(name = "package_id") @JvmField val packageId: String?,
    @ColumnInfo(name = "install_tracking") @JvmField val installTrackingUrl: String?,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime
)
