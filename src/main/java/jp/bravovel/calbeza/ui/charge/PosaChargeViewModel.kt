/*
 * Drives the POSA code capture screen by firing LiveEvents for an observer to act on and reading
 * flags that observer writes back. start() first fires the dialog check, then the
 * camera-permission check, and from the resulting flags either starts capture or asks for a
 * permission dialog. onCaptureComplete() and stop() both send a cancel status to the capture, and
 * onCaptureComplete() then reports the read code or an error status.
 */
package jp.bravovel.calbeza.ui.charge

import androidx.lifecycle.ViewModel

import logging.AppLogger

import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.helper.ReadQrCodeCheckHelper

class PosaChargeViewModel : ViewModel() {
    var isEnabledCameraPermissionFlg = false
    var isShownDialogFlg = false
    var isShownPermissionSettingDialogFlg = false
    var checkIsShownDialogEvent = LiveEvent<Boolean>()
    var checkEnabledCameraPermissionEvent = LiveEvent<Boolean?>()
    var checkPermissionSettingDialogEvent = LiveEvent<Boolean>()
    val showPermissionSettingDialogEvent = LiveEvent<Boolean>()
    val showPermissionStandardDialogEvent = LiveEvent<Boolean>()
    val captureEvent = LiveEvent<String>()
    val finishCaptureCodeEvent = LiveEvent<String>()

    /**
     * Fires the check event and reads the flag immediately afterwards, so the result is only
     * current if the flag was updated while call(null) was running.
     */
    private fun isEnabledCameraPermission(): Boolean {
        checkEnabledCameraPermissionEvent.call(null)
        AppLogger.d("isEnabledCameraPermission() is $isEnabledCameraPermissionFlg")
        return isEnabledCameraPermissionFlg
    }

    fun onCaptureComplete(readPosaCode: String?) {
        AppLogger.d("onCaptureComplete($readPosaCode)")
        // Capture is cancelled before the result is reported, so the scanner stops whether or not
        // the code is accepted.
        captureEvent.call(CaptureStatus.CAPTURE_CANCEL.status)
        if (readPosaCode == null || !ReadQrCodeCheckHelper.isValidPosaCode(readPosaCode)) {
            finishCaptureCodeEvent.call(CaptureStatus.CAPTURE_ERROR.status)
        } else {
            finishCaptureCodeEvent.call(readPosaCode)
        }
    }

    fun start() {
        AppLogger.d("start()")
        checkIsShownDialogEvent.call(true)
        // An open dialog blocks both capture and permission prompts.
        if (isShownDialogFlg) {
            AppLogger.d("isShownDialogFlg is true")
        } else if (isEnabledCameraPermission()) {
            captureEvent.call(CaptureStatus.CAPTURE_START.status)
        } else {
            // Asks for the settings-dialog flag, which then picks the settings dialog or the
            // standard permission dialog.
            checkPermissionSettingDialogEvent.call(true)
            if (isShownPermissionSettingDialogFlg) {
                showPermissionSettingDialogEvent.call(true)
            } else {
                showPermissionStandardDialogEvent.call(true)
            }
        }
    }

    fun stop() {
        AppLogger.d("stop()")
        captureEvent.call(CaptureStatus.CAPTURE_CANCEL.status)
    }

    companion object {
        enum class CaptureStatus(val status: String) {
            CAPTURE_START("1"),
            CAPTURE_CANCEL("2"),
            CAPTURE_ERROR("99")
        }
    }
}
