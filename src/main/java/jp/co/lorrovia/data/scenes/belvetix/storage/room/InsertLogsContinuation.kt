/*
 * Passes a batch of log rows to the DAO's insertAll in one call.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room

internal suspend fun insertLogs(dao: OperationLogDao, logs: List<OperationLogEntity>) = dao.insertAll(logs)
