/*
 * Forwards a UID log to uidLogModel.submitUidLog, with false as the second argument.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

internal suspend fun BelveTixSelectStampViewModel.sendUidLog(log: UidLog) {
    uidLogModel.submitUidLog(log, false)
}
