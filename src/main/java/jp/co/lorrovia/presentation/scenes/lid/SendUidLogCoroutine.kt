/*
 * Submits the UID log via uidLogModel, with false as its second argument.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

suspend fun sendUidLog(model: PointCardSelectViewModel, log: UidLog) {
    model.uidLogModel.submitUidLog(log, false)
}
