package jp.co.lorrovia.data.scenes.mybox.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * pay_no must be unique, so a batch that repeats a pay_no fails to insert.
 */
@Entity(
    tableName = "pay_campaigns",
    indices = [Index(value = ["pay_no"], unique = true)]
)
data class NortaRioInfoItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Int?,
    @ColumnInfo(name = "pay_no") val payNo: Int,
    @ColumnInfo(name = "disp_order") val dispOrder: Int,
    @ColumnInfo(name = "pay_name") val payName: String,
    @ColumnInfo(name = "pay_icon") val payIcon: String,
    @ColumnInfo(name = "use_flag") val useFlag: String,
    @ColumnInfo(name = "start_type") val startType: String,
    @ColumnInfo(name = "start_url") val startUrl: String?,
    @ColumnInfo(name = "disp_start_date") val dispStartDate: String?,
    @ColumnInfo(name = "disp_end_date") val dispEndDate: String?,
    @ColumnInfo(name = "package_id") val packageId: String?,
    @ColumnInfo(name = "install_tracking") val installTrackingUrl: String?,
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at") val updatedAt: OffsetDateTime
)
