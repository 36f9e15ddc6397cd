/*
 * Sends a UID log on GlobalScope, so the caller never waits and the send is not tied to the view
 * model's lifetime.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun BelveTixCheckInStoreViewModel.sendUidLog(log: UidLog) {
    GlobalScope.launch {
        uidLogModel.submitUidLog(log, false)
    }.start()
}
