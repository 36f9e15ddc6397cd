/*
 * Drives the code display screen: start turns the cached one-time barcode and QR code into
 * bitmaps, opens a Wafers WebSocket keyed by the barcode, and begins a one-second countdown.
 * Settlement messages from the socket are posted as settlementEvent, while each countdown tick
 * emits the formatted remaining time and a time-over flag. The handler and the runnable field are
 * the shared timer state. stop tears down both the socket and the timer, and the countdown calls
 * it by itself once the time runs out.
 */
package jp.bravovel.calbeza.ui.home

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import logging.AppLogger
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.data.repository.CalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.core.WafersWebSocketHelper
import jp.bravovel.calbeza.util.helper.PaymentInfoCacheHelper
import jp.bravovel.calbeza.util.helper.QrCodeHelper

/**
 * バーコード表示画面用 ViewModel.
 *
 */
class BarcodeViewModel(private val calbeZaInfoInquiryRepository: CalbeZaInfoInquiryRepository) : ViewModel() {

    /**
     * Holds the current countdown tick, which reposts itself; stopBarcodePeriodTimer uses this
     * reference to remove it from the handler.
     */
    private var runnable: Runnable? = null
    /**
     * A Handler built without a looper argument uses the looper of the thread that constructs this
     * view model, so every tick runs on that thread.
     */
    private val handler = Handler()
    val oneTimeBarcodeEvent = LiveEvent<Bitmap>()
    val oneTimeQrCodeEvent = LiveEvent<Bitmap>()
    val paySerNoEvent = LiveEvent<String>()
    val loadingEvent = LiveEvent<Boolean>()
    val isLoading = ObservableField<Boolean>()
    val settlementEvent = LiveEvent<QrSettlementInfoModel>()
    val debugWafersStatus = LiveEvent<DebugWafersState>()
    val remainingTimerValEvent = LiveEvent<String>()
    val remainingTimeOverEvent = LiveEvent<Boolean>()

    /**
     * Every socket setting (code, reconnect count and interval, ping interval, connect timeout) is
     * read from a fresh CalbeZaInfoInquiryComponent, and the app is told it is awaiting settlement
     * before connecting.
     */
    private fun connectWafers(oneTimeCode: String, paySerNo: String?) {
        AppLogger.d("connectWafers oneTimeCode_$oneTimeCode  paySerNo_$paySerNo")
        CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_RESTARTED_AWAIT_SETTLEMENT)
        WafersWebSocketHelper.connect(
            oneTimeCode,
            paySerNo,
            CalbeZaInfoInquiryComponent().loadWafersCode(),
            CalbeZaInfoInquiryComponent().loadSocketReconnectCount(),
            CalbeZaInfoInquiryComponent().loadSocketReconnectIntervalSecond(),
            CalbeZaInfoInquiryComponent().loadWafersPingInterval(),
            object : WafersWebSocketHelper.WebSocketCallback {
                override fun recvQuicheMessage(qrSettlementInfo: QrSettlementInfoModel) {
                    AppLogger.d("recvQuicheMessage qrSettlementInfo_$qrSettlementInfo ")
                    settlementEvent.postCall(qrSettlementInfo)
                }

                override fun showWebSocketStatus(status: String, option: String) {
                    AppLogger.d("showWebSocketStatus status_$status option_$option ")
                }
            },
            CalbeZaInfoInquiryComponent().loadSocketConnectTimeout()
        )
    }

    private fun startBarcodePeriodTimer(timerVal: Int) {
        // The count is decremented before it is formatted, so a start value of 3 shows 00:02,
        // 00:01 and 00:00, and the fourth tick, at -1, reports time over.
        var expiredTimerVal = timerVal
        runnable = object : Runnable {
            override fun run() {
                val time = timeToText(--expiredTimerVal)
                time?.also {
                    remainingTimeOverEvent.call(false)
                    remainingTimerValEvent.call(it)
                } ?: run {
                    // On expiry stop also disconnects the socket, and the return skips the repost,
                    // so the timer ends here.
                    remainingTimeOverEvent.call(true)
                    stop()
                    return
                }
                // Reposts one second later while the count is still zero or above.
                runnable?.let { handler.postDelayed(it, 1000) }
            }
        }.also { handler.post(it) }
    }

    private fun stopBarcodePeriodTimer() {
        runnable?.let { handler.removeCallbacks(it) }
    }

    private fun timeToText(time: Int = 0): String? {
        // A negative count returns null, which the tick treats as expiry.
        if (time < 0) {
            return null
        }
        // Hours are dropped: 3725 seconds gives 3725 % 3600 = 125, shown as 02:05.
        val minute = time % 3600 / 60
        val second = time % 60
        return String.format("%1$02d:%2$02d", minute, second)
    }

    fun disConnectWafers() {
        AppLogger.d("disConnectWafers")
        WafersWebSocketHelper.disconnect()
    }

    fun setLoading(isLoading: Boolean) {
        AppLogger.d("barcode isLoading:$isLoading")
        loadingEvent.call(isLoading)
    }

    fun start(paymentInfo: PaymentInfoCacheHelper.PayCodeInfo?, remainingTimerVal: Int?) {
        AppLogger.d("start paymentInfo_$paymentInfo  remainingTimerVal_$remainingTimerVal")
        // With no paymentInfo nothing is shown, no socket opens and no timer starts, even if
        // remainingTimerVal is set.
        paymentInfo?.let {
            it.oneTimeBarcode?.also {
                oneTimeBarcodeEvent.call(QrCodeHelper.createBarCode(it, Color.BLACK))
                paySerNoEvent.call(it)
            }
            it.oneTimeQrCode?.also{ oneTimeQrCodeEvent.call(QrCodeHelper.createQrCode(it)) }
            // The socket connects only when a barcode exists; a QR code alone does not open it.
            it.oneTimeBarcode?.also{ connectWafers(it, paymentInfo.paySerNo) }
            // The countdown depends only on remainingTimerVal being non-null, not on which codes
            // are present.
            remainingTimerVal?.also {
                startBarcodePeriodTimer(it)
            }
        }
    }

    /**
     * Called both by the screen and by the countdown on expiry; disconnecting the socket and
     * removing a runnable that is not queued leave no timer behind.
     */
    fun stop() {
        disConnectWafers()
        stopBarcodePeriodTimer()
    }

    data class DebugWafersState(val status: String, val option: String)
}
