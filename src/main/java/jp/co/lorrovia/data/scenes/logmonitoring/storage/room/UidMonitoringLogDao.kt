package jp.co.lorrovia.data.scenes.logmonitoring.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Transaction

/**
 * ログ監視 Daoインターフェース
 *
 */
@Dao
internal interface UidMonitoringLogDao {

    /**
     * ログの挿入
     *
     * @param logs 監視ログ
     */
    @Insert
    suspend fun insertLogs(logs: List<UidMonitoringLogEntity>)

    class UidMonitoringLogDaoHelper {

        /**
         * ログの登録
         *
         * @param dao 対象のDao
         * @param logs 監視ログ
         */
        @Transaction
        suspend fun insertLogs(dao: UidMonitoringLogDao, logs: List<UidMonitoringLogEntity>) {
            dao.insertLogs(logs)
        }
    }
}
