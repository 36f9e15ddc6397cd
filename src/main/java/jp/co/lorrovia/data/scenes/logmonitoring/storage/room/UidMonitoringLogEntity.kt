package jp.co.lorrovia.data.scenes.logmonitoring.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * UIDモニタリングログ Entity
 *
 */
@Entity(tableName = "uid_monitoring_logs")
data class UidMonitoringLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val serviceTypeCode: String,
    val typeCode: String,
    val jsonText: String,
    val actionName: String, // 操作項目
    val operationTime: String,  // 操作日時
    val createdAt: String,  // 作成日時
    val updatedAt: String,  // 更新日時
)
