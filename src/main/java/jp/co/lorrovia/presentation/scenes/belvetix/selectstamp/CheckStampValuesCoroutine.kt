/*
 * Checks a chosen stamp on the view model and publishes the result to its observable fields. It
 * stores the stamp through model.updateItem, then emits either the stamp values or a formatted
 * campaign key, and records Logger.log. It then sends a UID log in a background coroutine. Any
 * exception becomes an error event, and finally always clears loadingState.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import app.error.PermissionException
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.analytics.Logger
import app.analytics.SearchMode
import app.analytics.BelveTixStore

internal suspend fun BelveTixSelectStampViewModel.checkStampValues(
    stampValues: BelveTixStore,
    logger: Logger,
) {
    try {
        // When the uid log model reports too many logs, this throw skips all later steps; the
        // catch emits it as an error and still records Logger.log.
        if (uidLogModel.hasTooManyLogs()) {
            throw PermissionException()
        }

        loadingState.value = true
        model.updateItem(stampValues, logger)

        // With an acquired stamp to show (its image is the display subtitle) the values are emitted
        // directly; otherwise a formatted campaign key is emitted.
        if (stampValues.getDisplaySubtitle() != null) {
            stampValuesEvents.value = Event2(stampValues)
            loadingState.value = false
        } else {
            val key = model.formatKey(stampValues.belveTix.getCampaignId())
            stringEvents.value = Event2(key)
        }

        model.addItem(Logger.log)

        // Only SearchMode.BEACON selects the beacon type name; every other search mode gets the
        // GPS name.
        val typeName =
                if (stampValues.searchMode == SearchMode.BEACON) {
                    "[LawApp]BeaconSearchDigitalStamp"
                } else {
                    "[LawApp]GPSSearchDigitalStamp"
                }
        val log = UidLog(UidLog.TypeCode.SELECT_STAMP, typeName)
        GlobalScope.launch { sendUidLog(log) }.start()

    } catch (e: Exception) {
        errorEvents.value = Event2(e)

        model.addItem(Logger.log)
    } finally {
        loadingState.value = false
    }
}
