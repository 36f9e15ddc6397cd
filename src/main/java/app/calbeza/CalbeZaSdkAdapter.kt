/*
 * Adapts a static SDK facade to the CalbeZaController interface, forwarding token, lifecycle and
 * display calls straight to it. fetchStatus turns the facade's callback-based info request into a
 * suspending call. authorize opens the SDK's CPM screen with fixed display options. The facade is
 * global, so every instance of this adapter shares its state.
 */
package app.calbeza

import android.content.Context
import app.calbeza.session.CalbeZaController
import javax.inject.Inject
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaDataResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaUiState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import dagger.hilt.android.qualifiers.ApplicationContext

class CalbeZaSdkAdapter @Inject constructor(@ApplicationContext private val context: Context) : CalbeZaController {
    override fun setToken(token: String) {
        CalbeZaFacade.setAuthToken(token, null)
    }

    override fun start() {
        CalbeZaFacade.cancelRequest()
    }

    override fun stop() {
        CalbeZaFacade.stopSDK()
    }

    override val isReady: Boolean get() {
        return CalbeZaFacade.getHideBalance()
    }

    /**
     * Suspends until one of the two callbacks fires. Success wraps the info directly, while an
     * error is wrapped twice, as a data-acquisition error inside a UI error state.
     */
    override suspend fun fetchStatus(): CalbeZaResult<CalbeZaDataResult> {
        return suspendCancellableCoroutine { c ->
            CalbeZaFacade.requestCalbeZaInfo(object : CalbeZaFacade.RequestCalbeZaInfoResult {
                override fun onSuccessCalbeZaInfo(calbeZaInfo: CalbeZaFacade.CalbeZaInfo) {
                    // The isActive check skips resuming after cancellation or an earlier resume,
                    // since resuming a continuation twice throws IllegalStateException.
                    if (c.isActive) {
                        c.resume(
                            CalbeZaResult(
                                CalbeZaDataResult.Success(calbeZaInfo)
                            )
                        )
                    }
                }

                override fun onError(calbeZaDataErrorInfo: CalbeZaFacade.CalbeZaDataErrorInfo) {
                    if (c.isActive) {
                        c.resume(
                            CalbeZaResult(
                                CalbeZaUiState.CalbeZaInfoError(
                                    CalbeZaDataResult.DataAcquisitionError(
                                        calbeZaDataErrorInfo
                                    )
                                )
                            )
                        )
                    }
                }
            },
                true,
                false,
                false
            )
        }
    }

    /**
     * Registering the callback goes through initSDK, so this call also initializes the SDK with
     * the application context.
     */
    override fun setCallback(calbeZaCallback: CalbeZaFacade.CalbeZaCallback) {
        CalbeZaFacade.initSDK(context,calbeZaCallback)
    }

    /**
     * The enabled flag maps only to isHideBalance. QR code display is always off, and brightness
     * goes to maximum while the code is shown.
     */
    override fun authorize(enabled: Boolean): CalbeZaResult<Unit> {
        CalbeZaFacade.startCalbeZa(
            CalbeZaFacade.CalbeZaType.TYPE_CPM, CalbeZaFacade.CalbeZaOptions(
                isDisplayQrCode = false,
                brightnessPolicy = CalbeZaFacade.BrightnessPolicy.MAX_WHILE_DISPLAY_CODE,
                isDisplayPoint = true,
                isDisplayCoupon = true,
                isDisplayPaymentHistory = true,
                isHideBalance = enabled
            )
        )
        // Success is returned as soon as startCalbeZa returns; nothing here waits for the SDK to
        // report an outcome.
        return CalbeZaResult(Unit)
    }
}
