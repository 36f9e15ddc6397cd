/*
 * Declares Room queries over operation_logs, and each one uses the service type code "001" when
 * the caller passes none.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OperationLogDao {

    /**
     * Rows come back oldest first by created_at, which is the order in which loadAll rebuilds log
     * items.
     */
    @Query("SELECT * FROM operation_logs WHERE service_type_code = :serviceTypeCode ORDER BY created_at ASC")
    suspend fun getAllByServiceType(serviceTypeCode: String = "001") : List<OperationLogEntity>

    @Query("SELECT COUNT(*) FROM operation_logs WHERE service_type_code = :serviceTypeCode")
    suspend fun countByServiceType(serviceTypeCode: String = "001") : Long

    @Insert
    suspend fun insertAll(logs: List<OperationLogEntity>)

    @Query("DELETE FROM operation_logs WHERE service_type_code = :serviceTypeCode")
    suspend fun deleteByServiceType(serviceTypeCode: String = "001")
}
