/*
 * Submits a store check-in for the selected item. It refuses when the UID log model reports too
 * many logs, records a timestamped stamp log on the model, then signals either the stamp result or
 * a campaign message, and finally sends a UID log. Any exception becomes an error event, and
 * loading is cleared on every path.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import app.analytics.Logger
import app.analytics.SearchMode
import app.analytics.BelveTixStore
import app.error.PermissionException
import app.log.StampGetLog
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event2
import java.time.OffsetDateTime

internal suspend fun BelveTixCheckInStoreViewModel.submitCheckIn(item: BelveTixStore) {
    try {
        // This check runs first, so when PermissionException is thrown nothing is recorded or
        // shown and the catch turns it into an error event.
        if (uidLogModel.hasTooManyLogs()) throw PermissionException()

        val now = OffsetDateTime.now()

        // Timestamps carry millisecond precision; a null formatting result becomes an empty string
        // rather than an exception.
        val processDatetime = DateHolder.DateTimeUtils.formatOrNull("yyyy/MM/dd HH:mm:ss.SSS", now).orEmpty()

        val stampGetLog = StampGetLog(item.lid, item.belveTix.getCampaignId(), processDatetime)
        model.updateItem(item, stampGetLog)

        model.clearSelection()
        // An acquired stamp to show has an image, its display subtitle.
        val checkInResultId = item.getDisplaySubtitle()

        // チェックイン結果に応じて遷移またはメッセージ表示を通知する
        if (checkInResultId != null) {
            stampValuesEvent.value = Event2(item)
            loading.value = false
        } else {
            val message = model.formatKey(item.belveTix.getCampaignId())
            webViewUrlEvent.value = Event2(message)
        }

        model.addItem(Logger.log)

        val typeCode = UidLog.TypeCode.CHECK_IN_STORE
        // Beacon searches get the beacon action name, and every other search mode falls back to
        // the GPS name.
        val actionName = if (item.searchMode == SearchMode.BEACON) {
            "[ShopApp]BeaconSearchDigitalStamp"
        } else {
            "[ShopApp]GPSSearchDigitalStamp"
        }
        val log = UidLog(typeCode, actionName)
        sendUidLog(log)
    } catch (e: Exception) {
        errorEvent.value = Event2(e)
        model.addItem(Logger.log)
    } finally {
        loading.value = false
    }
}
