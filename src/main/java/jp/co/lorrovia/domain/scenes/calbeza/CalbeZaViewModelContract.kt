package jp.co.lorrovia.domain.scenes.calbeza

import androidx.lifecycle.MutableLiveData

interface CalbeZaViewModelContract {
    val doneState: CalbeZaResult<CalbeZaStateBase>
    val errorLiveData: MutableLiveData<Any>
    val failureState: CalbeZaResult<CalbeZaFailureState>
    /**
     * The only writable property; the rest are read-only to callers.
     */
    var isLoading: Boolean
    val isLoggedIn: Boolean
    val loginState: CalbeZaResult<LolaResult>
    val messageLiveData: MutableLiveData<String>
    val logoutState: CalbeZaResult<Unit>
    val progressLiveData: MutableLiveData<Boolean>
    val resultLiveData: MutableLiveData<Any>
    val userId: String
    val userName: String

    fun buildMessage(state: CalbeZaUiState): String
    /**
     * The only suspending member, so call it from a coroutine.
     */
    suspend fun fetchCalbeZaInfo(): CalbeZaResult<CalbeZaDataResult>
    fun requestLogin(service: CalbeZaLoginService): CalbeZaResult<LolaResult>
}
