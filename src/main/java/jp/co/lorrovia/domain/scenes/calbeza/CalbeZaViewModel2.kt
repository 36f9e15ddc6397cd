/*
 * Implements CalbeZaViewModelContract on top of an account source, a remote controller and a local
 * status store. Most operations first read failureState, which runs the secondaryAccount check
 * under a lock; a result other than LolaResultSuspended is stored as Failed and returned as an
 * InitializationError, and each later read repeats the check until it passes. Once it passes, the
 * SDK callback is registered and the state stays idle. The VTKT session cookie is copied into the
 * local store and handed to the controller as its token. SDK events and login outcomes reach the
 * UI as Event2-wrapped LiveData.
 */
package jp.co.lorrovia.domain.scenes.calbeza

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calbeza.session.CalbeZaAccounts
import app.calbeza.session.CalbeZaController
import app.calbeza.session.CalbeZaStatusView
import javax.inject.Inject
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.helper.CookieHelper
import jp.co.lorrovia.android.R
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import dagger.hilt.android.qualifiers.ApplicationContext

class CalbeZaViewModel2 @Inject constructor(
    @ApplicationContext context: Context,
        private val auIdLoginRemoteDataSource: CalbeZaAccounts,
    private val calbeZaRemoteDataSource: CalbeZaController,
    private val local: CalbeZaStatusView
) : CalbeZaViewModelContract {
    companion object {

        /**
         * The three error types that carry their own text return it; any other result, for example
         * LolaResultTimeout, falls back to the login error string read from resources.
         */
        fun messageOf(result: LolaResult, viewModel: CalbeZaViewModel2): String =
            when (result) {
                is LolaResult.LolaErrDisplayText -> {
                    result.message
                }
                is LolaResult.LolaResultErrNoSupportAbi -> {
                    result.message
                }
                is LolaResult.LolaErrConnection -> {
                    result.message
                }
                else -> {
                    viewModel.loginErrorMessage
                }
            }
    }

    /**
     * Starts at CalbeZaFailureDone so the first failureState read performs the account check.
     */
    private var initializationState: CalbeZaFailureState = CalbeZaFailureState.CalbeZaFailureDone

    /**
     * Handed to the controller by setCallback only when the account check in failureState passes,
     * so no SDK messages arrive before that.
     */
    inner class CalbeZaCallbackImpl : CalbeZaFacade.CalbeZaCallback {

        override fun handleMessage(
            message: CalbeZaFacade.CalbeZaMessage
        ) {
            message.name
            when (message) {
                CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT -> {
                    // Reading loginState is not a plain read: it clears cookies, resets the local
                    // store and logs in again through primaryAccount.
                    this@CalbeZaViewModel2.loginState
                }
                CalbeZaFacade.CalbeZaMessage.MSG_LOGOUT_BY_USER_ACTION -> {
                    // Reading loginState here also clears the session and logs in again. The unit
                    // event fires only if that login produced no error and progressLiveData has an
                    // observer.
                    if ((loginState.value !is CalbeZaUiState) &&
                        this@CalbeZaViewModel2.progressLiveData.hasObservers()) {
                        unitEventData.triggerEvent()
                    }
                }
                CalbeZaFacade.CalbeZaMessage.MSG_STOPPED_AU_PAY -> {
                    // Writes the controller's isReady through the isLoading setter into
                    // local.setLoading; the getter reads local.isLoggedIn instead.
                    isLoading = calbeZaRemoteDataSource.isReady
                    uiState.value = UiState.Idle
                }
                CalbeZaFacade.CalbeZaMessage.MSG_UNAVAILABLE_SDK,
                CalbeZaFacade.CalbeZaMessage.MSG_REQUIRED_UPDATE_SDK,
                CalbeZaFacade.CalbeZaMessage.MSG_PERMISSION_GRANTED_CAMERA,
                CalbeZaFacade.CalbeZaMessage.MSG_PERMISSION_DENIED_CAMERA,
                CalbeZaFacade.CalbeZaMessage.MSG_FAILED_OBTAIN_CODE,
                CalbeZaFacade.CalbeZaMessage.MSG_EXPIRED_CODE,
                CalbeZaFacade.CalbeZaMessage.MSG_FAILED_READ_CODE,
                CalbeZaFacade.CalbeZaMessage.MSG_FAILED_PAYMENT,
                CalbeZaFacade.CalbeZaMessage.MSG_COMPLETED_PAYMENT,
                CalbeZaFacade.CalbeZaMessage.MSG_CANCELED_AWAIT_SETTLEMENT,
                CalbeZaFacade.CalbeZaMessage.MSG_RESTARTED_AWAIT_SETTLEMENT,
                CalbeZaFacade.CalbeZaMessage.MSG_SUCCEED_AGREE,
                CalbeZaFacade.CalbeZaMessage.MSG_FAILED_AGREE -> {
                    // nothing to do...
                    message.name
                }
            }
        }

        /**
         * A null handler returns early, so nothing is cleared and no retry is published.
         */
        override fun refreshAuthToken(handler: CalbeZaFacade.RetryHandler?) {
            // abort if not available.
            handler ?: return
            // drop the current session before the retry.
            CookieManager.getInstance().removeAllCookies(null)
            // Cookies, local session and controller are all torn down before the handler is
            // published, so an observer that retries starts from an empty session.
            local.reset()
            calbeZaRemoteDataSource.stop()
            // let the caller do retry the request.
            retryHandlerData.value = Event2(handler)
        }
    }

    /**
     * Only one instance exists, so every setCallback call passes the same object.
     */
    private val callback = CalbeZaCallbackImpl()

    /** The listener [CalbeZaLoginService.login] reports its result to. */
    interface CalbeZaLoginCallback : CalbeZaLoginService.ResultListener

    private val unitEventData = MutableLiveData<Event2<Unit>>()
    override val progressLiveData: LiveData<Event2<Unit>>
        get() = unitEventData

    private val retryHandlerData = MutableLiveData<Event2<CalbeZaFacade.RetryHandler>>()
    override val resultLiveData: LiveData<Event2<CalbeZaFacade.RetryHandler>>
        get() = retryHandlerData

    /**
     * Filled only from requestLogin's callback when a re-login after an auth or timeout result
     * fails.
     */
    private val paymentResultData = MutableLiveData<Event2<CalbeZaResult<LolaResult>>>()
    override val errorLiveData: LiveData<Event2<CalbeZaResult<LolaResult>>>
        get() = paymentResultData

    /**
     * Read once at construction; userName and messageOf both return this same string.
     */
    private val loginErrorMessage = context.getString(R.string.easypay_au_pay_login_error)
    override val userName: String
        get() = loginErrorMessage

    /**
     * Has side effects. It returns the idle state without further checks once reached. Otherwise
     * it reads secondaryAccount: any result but LolaResultSuspended is stored as Failed and
     * returned as an InitializationError. Suspended registers the SDK callback and moves to
     * CalbeZaFailureIdle.
     */
    override val failureState: CalbeZaResult<CalbeZaFailureState> get() = synchronized(this) {
        // Locked on the view model so two threads cannot run the account check or write
        // initializationState at the same time.
        when (initializationState) {
            CalbeZaFailureState.CalbeZaFailureIdle -> CalbeZaResult(initializationState)
            else -> {
                // Example: secondaryAccount returns LolaErrConnection, so
                // Failed(LolaErrConnection) is stored and InitializationError(LolaErrConnection)
                // is returned; buildMessage then shows that error's own message if it is not
                // retryable.
                auIdLoginRemoteDataSource
                    .secondaryAccount
                    .takeIf { it != LolaResult.LolaResultSuspended }
                    ?.let {
                        initializationState = CalbeZaFailureState.Failed(it)
                        CalbeZaResult.success(it)
                    }
                    ?: let {
                        // Runs only on the first passing check, because the idle state
                        // short-circuits every later read.
                        calbeZaRemoteDataSource.setCallback(callback)
                        initializationState = CalbeZaFailureState.CalbeZaFailureIdle
                        CalbeZaResult(CalbeZaFailureState.CalbeZaFailureIdle)
                    }
            }
        }
    }

    private val uiState = MutableLiveData<UiState>()

    override val messageLiveData: LiveData<UiState> get() = uiState
    /**
     * Yields text only for non-retryable InitializationError and LoginError; retryable errors and
     * any other error type give an empty string.
     */
    override fun buildMessage(error: CalbeZaUiState): String =
        if (error.isNotRetryable) when(error) {
            is CalbeZaUiState.InitializationError ->
                messageOf(error.result, this)
            is CalbeZaUiState.LoginError ->
                messageOf(error.result, this)
            else -> ""
        } else {
            ""
        }
    /**
     * Stores the au PAY session cookie when present and reports whether it was found.
     */
    override val isLoggedIn: Boolean get() =
        CookieHelper.getValue("https://wallet.bravovel.jp/", "VTKT").also { s ->
            if (s.isNotBlank()) {
                // Reading isLoggedIn saves a non-blank cookie as the session id as a side effect.
                local.setSessionId(s)
            }
        }.isNotBlank()

    /**
     * Clears the cookies and the local session, then logs in again unless initialization failed.
     */
    override val loginState: CalbeZaResult<LolaResult>
        get() = run {
            // Runs before the failure check, so the session is cleared even when initialization
            // has failed.
            CookieManager.getInstance().removeAllCookies(null)
            local.reset()
            // failureState returns an error only right after storing Failed, so the cast matches
            // that stored state.
            when (failureState.value) {
                is CalbeZaUiState -> CalbeZaResult.success((initializationState as CalbeZaFailureState.Failed).failure)
                else -> auIdLoginRemoteDataSource.primaryAccount.let { result ->
                        if (result != LolaResult.LolaResultSuspended) {
                            // LolaResultSuspended is treated as success and passed through
                            // unchanged; every other primaryAccount result becomes a LogoutError.
                            CalbeZaResult(CalbeZaUiState.LogoutError(result))
                        } else {
                            CalbeZaResult(result)
                        }
                    }
            }
        }
    /**
     * Empty until a session id has been stored from the VTKT cookie.
     */
    override val userId: String
        get() = local.sessionId
    override var isLoading: Boolean
        get() = local.isLoggedIn
        set(newState) {
            local.setLoading(newState)
        }
    /**
     * Returns the stored initialization failure, otherwise the account source's status.
     */
    override val doneState: CalbeZaResult<CalbeZaStateBase>
        get() = when (failureState.value) {
            is CalbeZaUiState -> CalbeZaResult.success((initializationState as CalbeZaFailureState.Failed).failure)
            else -> CalbeZaResult(auIdLoginRemoteDataSource.status)
        }
    /*
     * ユーザ状態取得
     */
    override suspend fun fetchCalbeZaInfo(): CalbeZaResult<CalbeZaDataResult> = when (failureState.value) {
        is CalbeZaUiState -> CalbeZaResult.success((initializationState as CalbeZaFailureState.Failed).failure)
        else -> userId.takeIf { it.isNotBlank() }?.let {
            // A blank userId skips the controller entirely and yields CalbeZaUiIdle.
            with(calbeZaRemoteDataSource) {
                setToken(it)
            }
            calbeZaRemoteDataSource.fetchStatus()
        } ?: CalbeZaResult(CalbeZaUiState.CalbeZaUiIdle)
    }

    /**
     * Stores the session cookie, starts the remote session and authorizes it.
     */
    override val logoutState: CalbeZaResult<Unit>
        get() = when (failureState.value) {
            is CalbeZaUiState -> CalbeZaResult.success((initializationState as CalbeZaFailureState.Failed).failure)
            else -> CookieHelper.getValue("https://wallet.bravovel.jp/", "VTKT").apply {
                // Only the session id store depends on the cookie being non-blank; the token is
                // set from the cookie value either way.
                if (this.isNotBlank()) {
                    local.setSessionId(this)
                }
            }.let {
                // Token first, then start, then authorize; the authorize result becomes this
                // property's value.
                with(calbeZaRemoteDataSource) {
                    setToken(it)
                    start()
                }
                // Passes the isLoading value, which the getter reads from local.isLoggedIn.
                with(calbeZaRemoteDataSource) {
                    authorize(isLoading)
                }
            }
        }

    /**
     * Runs the login [command]; its callback logs in again or retries on the results that need it.
     */
    override fun requestLogin(command: CalbeZaLoginService): CalbeZaResult<LolaResult> = when (failureState.value) {
        is CalbeZaUiState -> CalbeZaResult.success((initializationState as CalbeZaFailureState.Failed).failure)
        else -> command.login(
            object : CalbeZaLoginCallback {
                override fun onResult(result: LolaResult) {
                    when (result) {
                        // Cancellation or a display-text error only triggers loginState's clear
                        // and re-login; its result is discarded.
                        LolaResult.LolaResultCancelled,
                        is LolaResult.LolaErrDisplayText -> {
                            loginState
                        }
                        LolaResult.LolaResultAuthRequired,
                        LolaResult.LolaResultTimeout -> {
                            // loginState is read once here. An error is posted to errorLiveData;
                            // otherwise requestLogin runs again with the same command, which can
                            // repeat as long as the command keeps reporting these results.
                            loginState.takeIf { it.value is CalbeZaUiState }?.let {
                                paymentResultData.value = Event2(it)
                            } ?: let {
                                // retry the login
                                requestLogin(command)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        ).let { loginResult ->
            if (loginResult != LolaResult.LolaResultSuspended) {
                // As in loginState, LolaResultSuspended means success; any other result is wrapped
                // as a LoginError.
                CalbeZaResult(CalbeZaUiState.LoginError(loginResult))
            } else {
                CalbeZaResult(loginResult)
            }
        }
    }
}
