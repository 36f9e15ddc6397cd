/*
 * Runs one store scan and reports the outcome to the view model, each outcome wrapped in an Event.
 * It first tries to get a beacon through the session checker; if none is obtained, it falls back
 * to a GPS location loaded from the local store, unless location is disabled. Items are queried
 * from whichever source worked, then filtered through the config's shop filter. Failure paths set
 * isProcessing true along with qrCodeResult or errorEvent, while success sets only searchResult.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore

import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixView
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeout
import sync.store.LocalStore
import app.error.BleScanException
import app.error.ScanState
import app.session.api.SessionChecker
import app.analytics.AnalyticsLogger
import app.analytics.Beacon
import app.analytics.LocationMode
import app.analytics.SearchMode
import app.analytics.BelveTix
import java.util.concurrent.TimeUnit

/**
 * 店舗スキャンを行い、結果をViewModelへ通知する.
 */
internal class ScanStoreTask(
    private val channel: SessionChecker,
    private val viewModel: BelveTixScanStoreViewModel,
    private val activity: BelveTixView,
    private val sessionController: LocalStore,
    private val config: BelveTix,
) {
    /**
     * Exceptions that are not BleScanException, and BleScanExceptions that are neither in
     * BEACON_ONLY mode nor FAIL_NEARBY_ERROR, are swallowed. beaconInfo stays null and searchItems
     * falls through to the GPS path.
     */
    suspend operator fun invoke() {
        var beaconInfo: Beacon? = null
        try {
            AnalyticsLogger.log.flush()
            // If fetchSession throws, beaconInfo stays null. If only isLoggedIn throws, the
            // fetched beacon is kept.
            beaconInfo = channel.fetchSession() as Beacon?
            channel.isLoggedIn()
        } catch (e: Exception) {
            if (e is BleScanException) {
                // BEACON_ONLY mode has no GPS fallback, so any scan exception ends the task with
                // that exception's scanState.
                if (viewModel.storeState == LocationMode.BEACON_ONLY) {
                    // ビーコンのみの場合はここで終了する
                    viewModel.model.addItem(AnalyticsLogger.log)
                    channel.isLoggedIn()
                    viewModel.run {
                        isLoading.value = false
                        isProcessing.value = true
                        qrCodeResult.value = Event(e.scanState)
                    }
                    return
                }
                if (e.scanState == ScanState.FAIL_NEARBY_ERROR) {
                    viewModel.run {
                        isLoading.value = false
                        isProcessing.value = true
                        qrCodeResult.value = Event(e.scanState)
                    }
                    return
                }
            }
        }
        searchItems(beaconInfo)
    }
    /**
     * アイテムを検索する.
     *
     * @param beaconInfo ビーコン情報.
     */
    private suspend fun searchItems(beaconInfo: Beacon?) {
        try {
            // The source is chosen in order: beacon first, then a null pair when location is
            // disabled (reported below as not found), then GPS.
            val (locationInfo, searchMode) = when {
                beaconInfo != null -> {
                    // ビーコン経由
                    AnalyticsLogger.logBeacon(beaconInfo)
                    viewModel.model.queryItems(beaconInfo) to SearchMode.BEACON
                }
                // 位置情報設定OFF
                activity.isLocationDisabled() -> null to null
                else -> {
                    // scanError holds the state shown to the view when the GPS state is anything
                    // other than READY.
                    val scanError = activity.getBelveTixState()
                    if (activity.getBelveTixState() != ScanState.READY) {
                        // GPS取得失敗
                        viewModel.model.addItem(AnalyticsLogger.log)
                        viewModel.qrCodeResult.value = Event(scanError)
                        viewModel.isProcessing.value = true
                        return
                    }
                    // GPS経由
                    val location = try {
                        // The load is bounded to 10,000 ms. The store is cleared after a
                        // successful load so the next scan cannot reuse the same location. On a
                        // timeout or any other load error, the store is also cleared and
                        // FAIL_SCAN_TIMEOUT is reported.
                        withTimeout(TimeUnit.SECONDS.toMillis(10L)) {
                            sessionController.load().also {
                                sessionController.clear()
                            }
                        }
                    } catch (e: Exception) {
                        viewModel.model.addItem(AnalyticsLogger.log)
                        sessionController.clear()
                        viewModel.run {
                            isLoading.value = false
                            qrCodeResult.value = Event(ScanState.FAIL_SCAN_TIMEOUT)
                            isProcessing.value = true
                        }
                        return
                    }
                    // A null location searches nothing, so it ends below as FAIL_SCAN_NOT_FOUND.
                    location?.let { viewModel.model.searchItems(it) } to SearchMode.GPS
                }
            }
            // A null list, an empty list, or a null mode (location disabled) all end as
            // FAIL_SCAN_NOT_FOUND.
            if (locationInfo.isNullOrEmpty() || searchMode == null) {
                // アイテムが見つからない場合
                viewModel.model.addItem(AnalyticsLogger.log)
                viewModel.run {
                    isLoading.value = false
                    qrCodeResult.value = Event(ScanState.FAIL_SCAN_NOT_FOUND)
                    isProcessing.value = true
                }
                return
            }
            viewModel.model.addItem(AnalyticsLogger.log)
            // Filtering can turn a non-empty result into an empty one. That case is reported as
            // FAIL_SCAN_NOT_ENABLE, which is kept apart from not found.
            val filteredItem = config.getFilter().filterShops(locationInfo)
            if (filteredItem.isEmpty()) {
                // 該当する店舗が見つからなかった時の処理結果を返す
                viewModel.run {
                    isLoading.value = false
                    qrCodeResult.value = Event(ScanState.FAIL_SCAN_NOT_ENABLE)
                    isProcessing.value = true
                }
            } else {
                // 該当する店舗が見つかった時は該当一覧を返す
                viewModel.searchResult.value = Event(searchMode to filteredItem)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported to the view
            // as an error.
            if (e is CancellationException) throw e
            viewModel.run {
                errorEvent.value = Event(e)
                isProcessing.value = true
            }
            // If logging fails here, that failure replaces the errorEvent instead of escaping the
            // method.
            try {
                viewModel.model.addItem(AnalyticsLogger.log)
            } catch (ex: Exception) {
                viewModel.errorEvent.value = Event(ex)
            }
        } finally {
            // Runs on every exit, including early returns and rethrown cancellation, so loading is
            // always cleared.
            viewModel.isLoading.value = false
        }
    }
}
