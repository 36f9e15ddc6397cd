package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaDataResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaUiState
import app.payment.PaymentType
import jp.co.lorrovia.utils.Event2

internal class CalbeZaCheckLambda(private val viewModel: BatchDisplayBarcodeViewModel) {

    /**
     * auPayチェック処理
     */
    suspend operator fun invoke() {
        val code = viewModel.selectedCode.value

        // コードがauPayコードなら
        if (code?.payNo != 4 || viewModel.easyPayState.value != PaymentType.AU_PAY) return
        // The value must be an CalbeZaUiState, an CalbeZaDataResult or null, or the cast throws. An
        // CalbeZaUiState is treated as null.
        val payData = viewModel.calbeZaModel.fetchCalbeZaInfo().value.let { authValue ->
            // A retryable state (such as an expired login) asks for the au ID login again.
            if (authValue is CalbeZaUiState && authValue !is CalbeZaUiState.CalbeZaUiIdle && !authValue.isNotRetryable) {
                triggerEvent(viewModel.refreshAuthEvent)
            }
            if (authValue is CalbeZaUiState) null else authValue
        } as CalbeZaDataResult?
        if (payData is CalbeZaDataResult.DataAcquisitionError) {
            payData.error.errorMessage?.let { viewModel.secondaryActionEvent.value = Event2(it) }
        }
        if (payData is CalbeZaDataResult.Success) viewModel.calbeZaInfo.value = payData.calbeZaInfo
        // Results other than Success or null leave calbeZaInfo unchanged.
        if (payData == null) viewModel.calbeZaInfo.value = null
    }
}
