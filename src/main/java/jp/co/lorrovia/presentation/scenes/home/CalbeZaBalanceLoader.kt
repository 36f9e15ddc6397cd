/*
 * Loads the CalbeZa balance into the view model's timestamp field. It returns early when the
 * enabled flag is false, and otherwise fetches the info and maps its result.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaDataResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaUiState
import kotlinx.coroutines.CoroutineScope

/**
 * au PAY残高取得。
 */
internal class CalbeZaBalanceLoader(private val model: HomeViewModel) {

    suspend fun load(scope: CoroutineScope) {
        // This runs before the flag is read below, so the check sees whatever this call updates.
        model.updateCalbeZaEnabled()
        // Only false returns early; a null calbeZaEnabled still fetches the balance.
        if (model.calbeZaEnabled.value == false) return
        // The fetched value is read once: a CalbeZaUiState becomes null, and anything else is cast
        // to CalbeZaDataResult?.
        val result = model.calbeZaModel.fetchCalbeZaInfo().value
        // 失敗時はnullとして扱う
        val balance = if (result is CalbeZaUiState) null else result as CalbeZaDataResult?
        if (balance is CalbeZaDataResult.Success) {
            model.timestamp.value = balance.calbeZaInfo.balance
        }
        // A non-null, non-Success result leaves timestamp unchanged; only null clears it.
        if (balance == null) {
            model.timestamp.value = null
        }
    }
}
