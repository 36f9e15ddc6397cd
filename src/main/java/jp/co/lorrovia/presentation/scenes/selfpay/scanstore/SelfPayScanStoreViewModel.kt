/*
 * Scans for a beacon that identifies a self-pay store, then verifies it through model, reporting
 * progress in scanState and outcomes through Event-wrapped LiveData. checkDeviceStatus is the
 * entry point: it reports Bluetooth or location being off, or else launches a main-dispatcher job
 * that calls scanProduct and then verifyReceipt. All coroutines run under the scope job, which
 * onCleared cancels; job tracks only the latest scan so callers can cancel it.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Beacon
import dagger.hilt.android.lifecycle.HiltViewModel
import app.session.api.SessionChecker
import app.model.SelfPayableStore
import javax.inject.Inject
import jp.co.lorrovia.data.beacon.BeaconScanner
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayNavigationPolicy
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.repository.SelfPayApi

@HiltViewModel
class SelfPayScanStoreViewModel @Inject constructor(
    val model: SelfPayApi,
    beaconDataSource: BeaconScanner
) : ViewModel(), CoroutineScope {

    /**
     * The injected BeaconScanner is kept typed as SessionChecker, and every scan call below goes
     * through that type.
     */
    val beaconDataSource: SessionChecker = beaconDataSource

    /**
     * Reassigned on every launched scan. An earlier job is no longer tracked but keeps running
     * unless it is cancelled.
     */
    var job: Job? = null
    private val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    val scanState = MutableLiveData<ScanState>()
    val errorEvent = MutableLiveData<Event<Exception>>()
    val bluetoothOffEvent = MutableLiveData<Event<Unit>>()
    val locationOffEvent = MutableLiveData<Event<Unit>>()
    val foundProductEvent = MutableLiveData<Event<SelfPayableStore>>()


    // 一度スキャンを行うとfalseになる
    var isScanAllowed = true

    val permissionEvent = MutableLiveData<Event<Boolean>>()


    /**
     * スキャン実行
     * @return [Beacon] 取得に失敗した場合はnullを返す。
     */
    suspend fun scanProduct(): Beacon? {
        return try {
            scanState.value = ScanState.Scanning
            // A non-Beacon result throws ClassCastException, which the generic catch turns into an
            // error event and null.
            beaconDataSource.fetchSession() as Beacon
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorEvent.value = Event(e)
            null
        } finally {
            // Runs on success, failure and cancellation alike. The state leaves Scanning and
            // isScanAllowed becomes false after any attempt.
            finishScan()
            isScanAllowed = false
        }
    }

    /**
     * 端末状態を確認し、ビーコンスキャンを実行
     */
    fun checkDeviceStatus(deviceStatus: SelfPayNavigationPolicy) {
        if (deviceStatus.isBluetoothOff) {
            bluetoothOffEvent.value = Event(Unit)
        } else if (deviceStatus.isLocationOff) {
            locationOffEvent.value = Event(Unit)
        } else {
            job = launch {
                // When isAvailable returns true, no scan happens and scanState is left unchanged.
                if (beaconDataSource.isAvailable()) {
                    return@launch
                }

                val beacon = scanProduct() ?: return@launch

                if (isActive) {
                    // Scanning is set again because finishScan, inside scanProduct, has just moved
                    // the state to NotFoundScanned.
                    scanState.value = ScanState.Scanning

                    try {
                        val rsp = model.verifyReceipt(beacon)
                        // A response that arrives after cancellation is dropped, and the state
                        // becomes NotFoundScanned.
                        if (isActive) {
                            foundProductEvent.value = Event(rsp)
                            scanState.value = ScanState.FoundScanned
                        } else {
                            scanState.value = ScanState.NotFoundScanned
                        }
                    } catch (e: CancellationException) {
                        scanState.value = ScanState.NotFoundScanned
                        throw e
                    } catch (e: Exception) {
                        errorEvent.value = Event(e)
                        scanState.value = ScanState.NotFoundScanned
                    }
                } else {
                    scanState.value = ScanState.NotFoundScanned
                }
            }
        }
    }

    /**
     * 画面表示時の初期化。セルフペイの利用可否を確認し、結果を [permissionEvent] で通知する
     */
    fun initialize() {
        launch { checkStatus(this@SelfPayScanStoreViewModel) }
    }

    /** 注意喚起ダイアログを次回から表示しない */
    fun saveNeverShowAttentionAlert() {
        model.saveNeverShowAttentionAlert()
    }

    fun finishScan() {
        try {
            // FoundScanned is kept, so calling this after a successful lookup does not downgrade
            // the state.
            if (scanState.value != ScanState.FoundScanned) {
                scanState.value = ScanState.NotFoundScanned
            }

            beaconDataSource.isLoggedIn()
        } catch (e: Exception) {
            errorEvent.value = Event(e)
        }
    }

    enum class ScanState { Scanning, NotFoundScanned, FoundScanned }

    companion object

}
