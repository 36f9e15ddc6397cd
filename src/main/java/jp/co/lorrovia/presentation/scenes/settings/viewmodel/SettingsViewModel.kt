/*
 * Backs the settings screen. Each public action launches a coroutine on the main thread and calls
 * one injected repository or API. It then publishes the result, wrapped in Event2, to that
 * action's own LiveData, so the screen observes outcomes instead of getting return values. Most
 * actions set loading to true before the call and back to false afterwards, and send failures to
 * the shared errorData. Work runs in two scopes, this class's Main + viewModelJob scope and
 * viewModelScope, and both end when the ViewModel is cleared.
 */
package jp.co.lorrovia.presentation.scenes.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.auth.LidRepository
import app.auth.LoginViewModelSource
import app.auth.MemberCardActions
import app.auth.MemberCardView
import app.error.ErrorCodeException
import app.error.WrappedException
import app.model.WebViewSession
import app.repository.SelfPayApi
import app.session2.SessionStore
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.utils.DeviceUtils2
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import remote.RemoteApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userData: MemberCardView,
    private val logoutModel: LoginViewModelSource,
    private val modelSelfPay: SelfPayApi,
    private val zalnoriaModel: RemoteApi,
    private val loginModel: LidRepository,
    private val memberCardSettingModel: MembershipCardRepository,
    private val userPropertyModel: MemberCardActions,
    val fcmLocalDataSource: SessionStore,
) : ViewModel(), CoroutineScope {

    val loginResult = MutableLiveData<Event2<Boolean>>()
    val linkSuccess = MutableLiveData<Event2<Unit>>()
    val logoutSuccess = MutableLiveData<Event2<Unit>>()
    val barcodeData = MutableLiveData<Event2<WebViewSession>>()
    val cardNumberData = MutableLiveData<Event2<WebViewSession>>()
    val loading = MutableLiveData<Boolean>()
    val zalnoriaResult = MutableLiveData<Event2<Boolean>>()
    val memberCardData = MutableLiveData<Event2<TorteBex>>()
    val errorData = MutableLiveData<Event2<Exception>>()
    val logoutUrl = MutableLiveData<Event2<String>>()
    val errorCode = MutableLiveData<Event2<String>>()
    val torteBexData = MutableLiveData<Event2<TorteBex>>()
    val torteBexAltData = MutableLiveData<Event2<TorteBex>>()
    val showProgress = MutableLiveData<Event2<Boolean>>()
    /**
     * These three refer to the same LiveData objects as the fields they are assigned from, so a
     * value written to either name reaches observers of both.
     */
    val memberCardView = memberCardData
    val torteBexView = torteBexData
    val torteBexAltView = torteBexAltData
    /**
     * Lateinit: reading it before the coroutine in init assigns it throws, so callers must not
     * touch it during construction.
     */
    lateinit var selfPayState: StateFlow<Boolean>

    init {
        // セルフPayの状態を StateFlow として保持
        viewModelScope.launch {
            // The suspending stateIn returns only after the upstream flow emits its first value,
            // so selfPayState stays unassigned until then; the resulting StateFlow then lives as
            // long as viewModelScope.
            selfPayState = modelSelfPay.selfPayState.stateIn(this)
        }
    }

    /** Messages of the logout model's state, shown as error dialogs by the settings screen. */
    @Suppress("UNCHECKED_CAST")
    val logoutMessage = logoutModel.liveState as androidx.lifecycle.LiveData<Event2<String>>

    /**
     * State of the settings switch that shows the self-pay button on the home screen; starts from
     * whether self-pay is enabled, and the switch writes it through selfPayToggle.
     */
    val shouldShowSelfPayButton = MutableStateFlow(modelSelfPay.isSelfPayEnabled)
    val selfPayToggle = SelfPayToggle(shouldShowSelfPayButton)

    /**
     * Wraps the flow so the switch can only write a value. A StateFlow ignores a write equal to
     * its current value, so collectors are not notified again for a repeated state.
     */
    class SelfPayToggle(private val state: MutableStateFlow<Boolean>) {
        fun set(checked: Boolean) {
            state.value = checked
        }
    }
    val viewModelJob = Job()

    /**
     * Calls to the plain launch in this class use this context, so they run on the main thread and
     * are cancelled together with viewModelJob in onCleared.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewModelJob

    fun fetchCardNumber() {
        // When memo is null, the function returns without starting a request and emits nothing.
        val memo = userData.memo ?: return
        launch {
            runCatching {
                cardNumberData.value = Event2(modelSelfPay.fetchPaymentResult(memo))
            }.onFailure {
                errorData.value = Event2(it as Exception)
            }
        }
    }

    fun fetchBarcode() {
        // Same null-memo early return as fetchCardNumber; only the API call and the target
        // LiveData differ.
        val memo = userData.memo ?: return
        launch {
            runCatching {
                barcodeData.value = Event2(modelSelfPay.fetchOrderStatus(memo))
            }.onFailure {
                errorData.value = Event2(it as Exception)
            }
        }
    }

    fun loadMemberCard() {
        launch {
            runCatching {
                loading.value = true
                memberCardData.value = Event2(memberCardSettingModel.fetchTorteBex()!!)
            }.onFailure {
                errorData.value = Event2(it as Exception)
            }
            // Placed after runCatching, so loading is reset on both success and failure.
            loading.value = false
        }
    }

    fun refreshTorteBex() {
        launch {
            try {
                loading.value = true
                // Same fetch as reloadTorteBex; only the target LiveData differs, so observers of
                // each see only their own request's result.
                torteBexData.value = Event2(memberCardSettingModel.fetchTorteBex()!!)
            } catch (e: Exception) {
                errorData.value = Event2(e)
            } finally {
                loading.value = false
            }
        }
    }

    fun reloadTorteBex() {
        launch {
            try {
                loading.value = true
                torteBexAltData.value = Event2(memberCardSettingModel.fetchTorteBex()!!)
            } catch (e: Exception) {
                errorData.value = Event2(e)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * loginResult is true only when checkLoginStatus returns exactly true; false or null both give
     * false.
     */
    fun checkLogin() {
        viewModelScope.launch {
            runCatching {
                loading.value = true
                loginModel.checkLoginStatus()
            }.onSuccess {
                loginResult.value = Event2(it == true)
            }.onFailure {
                errorData.value = Event2(it as Exception)
            }
            loading.value = false
        }
    }

    fun linkAccount(accessToken: String) {
        viewModelScope.launch {
            runCatching {
                loading.value = true
                loginModel.saveToken(accessToken)
            }.onSuccess {
                // The visibility flag is set only after saveToken succeeds, and only after the
                // event has been emitted.
                linkSuccess.triggerEvent()
                userPropertyModel.setVisible(true)
            }.onFailure {
                errorData.value = Event2(it as Exception)
            }
            loading.value = false
        }
    }

    fun logout(selfPayCheck: Boolean) {
        // Reset right away so a true left over from an earlier logout cannot be read as the result
        // of this call.
        zalnoriaResult.value = Event2(false)
        launch {
            loading.value = true
            var hasErrorCode = false

            // The self-pay check runs only when all three conditions hold; otherwise control goes
            // straight to the reload below.
            if (!DeviceUtils2.isCutoffReached() && selfPayCheck && userData.isEnabled) {
                showProgress.value = Event2(true)
                try {
                    // When owner is null, no request is made, details stays null and no logout URL
                    // is emitted.
                    val details = userData.owner?.let { zalnoriaModel.fetchDetails(it) }
                    if (details?.isChecked == true) {
                        // isLoading takes priority over isBlocked. For example, if isChecked is
                        // true, isLoading is false and isBlocked is true, the second URL is
                        // emitted and logout still continues to the reload.
                        if (userData.isLoading) {
                            logoutUrl.value =
                                Event2("https://www.store.example/app/mobile-card/logout_ponta.html")
                        } else if (userData.isBlocked) {
                            logoutUrl.value =
                                Event2("https://www.store.example/app/mobile-card/logout_dpoint.html")
                        }
                    }
                } catch (e: ErrorCodeException) {
                    errorCode.value = Event2(e.errorCodeWithdisplayable)
                    hasErrorCode = true
                } catch (e: WrappedException) {
                    errorData.postValue(Event2(e))
                } catch (e: Exception) {
                    // Any other exception maps to the fixed code "101-999" and stops the logout,
                    // the same as an ErrorCodeException.
                    errorCode.value = Event2("101-999")
                    hasErrorCode = true
                } finally {
                    // Runs on every path, so the progress indicator opened above is always closed
                    // before a possible early return.
                    showProgress.value = Event2(false)
                }
            }

            // エラーコードがある場合はログアウトしない
            if (hasErrorCode) {
                // Logout stops only when this call's self-pay check set an error code.
                loading.value = false
                return@launch
            }

            // zalnoriaResult becomes true only when reload succeeds.
            runCatching {
                // Reached when the self-pay check was skipped, succeeded, or failed only with a
                // WrappedException.
                logoutModel.reload()
            }.onSuccess {
                zalnoriaResult.value = Event2(true)
            }.onFailure {
                errorData.value = Event2(it as Exception)
                zalnoriaResult.value = Event2(false)
            }

            loading.value = false
        }
    }

    fun unlinkAccount() {
        viewModelScope.launch {
            runCatching {
                loading.value = true
                // Success emits logoutSuccess and hides the user property; the reverse of
                // linkAccount.
                loginModel.refreshSession()
            }.onSuccess {
                logoutSuccess.triggerEvent()
                userPropertyModel.setVisible(false)
            }.onFailure {
                errorData.value = Event2(it as Exception)
            }
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only coroutines started with this class's own launch; viewModelScope work is
        // cancelled by the framework.
        viewModelJob.cancel()
    }
}
