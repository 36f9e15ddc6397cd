/*
 * Describes what a view model offers the screen: login, logout, done and failure states wrapped in
 * CalbeZaResult, and one-off events as Event2 values in LiveData. It also offers methods to turn a
 * CalbeZaUiState into text, fetch customer information, and request a login through a
 * CalbeZaLoginService.
 */
package jp.co.lorrovia.domain.scenes.calbeza

import androidx.lifecycle.LiveData
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.co.lorrovia.utils.Event2

interface CalbeZaViewModelContract {
    val doneState: CalbeZaResult<CalbeZaStateBase>
    val errorLiveData: LiveData<Event2<CalbeZaResult<LolaResult>>>
    val failureState: CalbeZaResult<CalbeZaFailureState>
    var isLoading: Boolean
    val isLoggedIn: Boolean
    val loginState: CalbeZaResult<LolaResult>
    val messageLiveData: LiveData<UiState>
    val logoutState: CalbeZaResult<Unit>
    val progressLiveData: LiveData<Event2<Unit>>
    val resultLiveData: LiveData<Event2<CalbeZaFacade.RetryHandler>>
    val userId: String
    val userName: String

    fun buildMessage(state: CalbeZaUiState): String
    suspend fun fetchCalbeZaInfo(): CalbeZaResult<CalbeZaDataResult>
    fun requestLogin(service: CalbeZaLoginService): CalbeZaResult<LolaResult>
}
