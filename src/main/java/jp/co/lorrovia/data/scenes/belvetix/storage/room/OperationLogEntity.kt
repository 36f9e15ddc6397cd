/*
 * Maps one row of the operation_logs table: a logged item's JSON body together with its service
 * type, its type code and two timestamps.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "operation_logs")
class OperationLogEntity {

    /**
     * A null id, or a zero id, lets SQLite assign the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int? = null

    @ColumnInfo(name = "service_type_code")
    @JvmField var serviceTypeCode: String? = null

    @ColumnInfo(name = "type_code")
    @JvmField var typeCode: String? = null

    @ColumnInfo(name = "json_text")
    @JvmField var jsonText: String? = null

    @ColumnInfo(name = "created_at")
    @JvmField var createdAt: OffsetDateTime? = null

    @ColumnInfo(name = "updated_at")
    @JvmField var updatedAt: OffsetDateTime? = null
}
