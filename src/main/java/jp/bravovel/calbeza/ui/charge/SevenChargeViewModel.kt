/*
 * Sends a Seven charge request through the repository and turns the outcome into LiveEvents for
 * progress, errors, retry and forced logout. sevenCharge() runs the call on the main dispatcher
 * and passes the model to finishReadQrCode(), which checks the HTTP result, then the Magi error
 * state, then resultsSuccess. A token-refresh error stores a RetryHelper handler that calls
 * sevenCharge() again with the same request. Thrown errors are mapped to numeric error types by
 * the status code in the exception message.
 */
package jp.bravovel.calbeza.ui.charge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import logging.AppLogger

import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.repository.SevenChargeRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.SwallowStatusCode
import jp.bravovel.calbeza.data.source.remote.api.request.SevenChargeRequest
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SevenChargeViewModel(
    private val sevenChargeRepository: SevenChargeRepository
) : ViewModel() {

    val showErrorEvent = LiveEvent<Int>()
    val showQrReadDialogEvent = LiveEvent<Boolean>()
    val retryInfoEvent = LiveEvent<Unit?>()
    val finishReadQrCodeEvent = LiveEvent<SevenChargeModel>()
    val isNeedForceLogoutEvent = LiveEvent<Boolean>()

    /**
     * Returns the launched Job; cancellation runs in viewModelScope, so it is dropped if the
     * ViewModel is cleared first.
     */
    fun cancelFetch() = viewModelScope.launch {
        sevenChargeRepository.cancelSevenCharge()
    }

    private fun finishReadQrCode(sevenChargeModel: SevenChargeModel, requestParamForRetry: SevenChargeRequest) {
        AppLogger.d("finishReadQrCode()")

        // mapiのレスポンスがエラーだった場合
        sevenChargeModel.magiItem?.let { magiItem ->
            if (!magiItem.isHttpResponseSuccess) {
                showQrReadDialogEvent.call(false)
                showErrorEvent.call(1)
                RetryHelper.resetRetry()
                return
            }

            // Processing continues past this block only when validation returns true; on false the
            // method returns here and any follow-up happens only through the listener callbacks.
            MagiHelper.validateErrorFromMagiItemResponse(
                magiItem,
                object : MagiHelper.OnMagiErrorListener {
                    override fun onForceLogout() {
                        isNeedForceLogoutEvent.call(true)
                    }

                    override fun onRefreshToken() {
                        AppLogger.d("finishReadQrCode() onRefreshToken")
                        // Without LOLaHelper enabled no token refresh is attempted, so the user
                        // gets generic error 1.
                        if (!LOLaHelper.isEnable) {
                            showQrReadDialogEvent.call(false)
                            showErrorEvent.call(1)
                            return
                        }

                        RetryHelper.apply {
                            val apiType = RetryHelper.APIType.SEVEN_CHARGE
                            // The retry state is updated before shouldLogout checks it, so
                            // repeated refresh failures for SEVEN_CHARGE can lead to the logout
                            // dialog instead of another retry.
                            updateRetryState(apiType)
                            if (shouldLogout(apiType)) {
                                AppLogger.d("finishReadQrCode() should logout from sdk")
                                notifyShowLogoutDialog()
                            } else {
                                setRetryEventForSevenChargeApi(apiType, requestParamForRetry)
                                retryInfoEvent.call(Unit)
                            }
                        }
                    }
                }) || return
        }

        // Reached only when no error stopped processing; a null retryInfoEvent marks that no retry
        // is pending.
        RetryHelper.resetRetry()
        retryInfoEvent.call(null)

        // Error 11 means the call succeeded at HTTP and Magi level but the result was not
        // successful.
        if (!sevenChargeModel.resultsSuccess) {
            showErrorEvent.call(11)
        } else {
            finishReadQrCodeEvent.call(sevenChargeModel)
        }
    }

    /**
     * Strips the "X-API-STATUS: " prefix and compares the rest with known codes; for example
     * "X-API-STATUS: " followed by the SEVEN_CHARGE_QR_TYPE code gives 12, and any code not listed
     * gives 1.
     */
    private fun getReadQrErrorType(message: String): Int {
        AppLogger.d("getReadQrErrorType message：$message")
        val messageCode = message.removePrefix("X-API-STATUS: ")
        return when (messageCode) {
            SwallowStatusCode.SEVEN_CHARGE_QR_TYPE.code -> 12
            SwallowStatusCode.LAWSON_CHARGE_QR_TYPE.code -> 14
            SwallowStatusCode.INVALID_CHARGE_QR_REQUIRED.code,
            SwallowStatusCode.INVALID_CHARGE_QR_TYPE.code,
            SwallowStatusCode.INVALID_CHARGE_QR_LENGTH.code,
            SwallowStatusCode.INVALID_CHARGE_QR_ERROR.code -> 13
            else -> 1
        }
    }

    private fun notifyShowLogoutDialog() {
        isNeedForceLogoutEvent.call(true)
    }

    // トークン更新系
    private fun setRetryEventForSevenChargeApi(
        apiType: RetryHelper.APIType,
        requestParamForRetry: SevenChargeRequest
    ) {
        // The handler resends the original request after a refresh, which goes back through
        // finishReadQrCode and so through the same retry counting; an empty token leads to logout
        // instead.
        RetryHelper.setRetryObject(object : CalbeZaFacade.RetryHandler {
            override fun exec(refreshedToken: String) {
                AppLogger.d("RetryHelper_SEVEN_CHARGE exec")
                if (refreshedToken.isEmpty()) {
                    AppLogger.d("RetryHelper_SEVEN_CHARGE refreshed Token is Empty")
                    notifyShowLogoutDialog()
                } else {
                    RetryHelper.commonLogicForRefreshedToken(refreshedToken, apiType)
                    sevenCharge(requestParamForRetry)
                }
            }
        })
    }

    fun sevenCharge(requestParameter: SevenChargeRequest) {
        AppLogger.d("sevenCharge $requestParameter")
        // Runs on the main dispatcher so the LiveEvent calls happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                showQrReadDialogEvent.call(true)
                val sevenChargeModelResult = sevenChargeRepository.sevenCharge(true, requestParameter)
                AppLogger.d("qr read api result$sevenChargeModelResult")
                showQrReadDialogEvent.call(false)
                finishReadQrCode(sevenChargeModelResult, requestParameter)
            } catch (e: Throwable) {
                AppLogger.d("Throwable readQrCode method$e")
                // A status that requires logout only fires the logout event, without hiding the
                // progress dialog or resetting retry state.
                if (ApiHelper.shouldLogoutForApiStatus(e.localizedMessage)) {
                    isNeedForceLogoutEvent.call(true)
                } else {
                    showQrReadDialogEvent.call(false)
                    // A null message becomes an empty string, which matches no code and gives
                    // error type 1.
                    showErrorEvent.call(getReadQrErrorType(e.localizedMessage ?: ""))
                    RetryHelper.resetRetry()
                }
            }
        }
    }
}
