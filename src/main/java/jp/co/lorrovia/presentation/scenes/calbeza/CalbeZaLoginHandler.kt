/*
 * Runs a login flow for a host fragment and reports the outcome through callbacks. start observes
 * the model's errors and resultMessage so that messages reach onError. It then reports a stored
 * failure, asks the model to log in, or calls onLoggedIn at once. Login goes through a
 * CalbeZaLoginLauncher, which calls the AuIdLogin client directly when authorized and authorizes
 * first otherwise. A returned web view URL opens WebViewActivity with request code 100, so the
 * host must pass its activity results to handleActivityResult.
 */
package jp.co.lorrovia.presentation.scenes.calbeza

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import login.AuIdLogin
import jp.co.lorrovia.domain.scenes.calbeza.AuIdEasyLoginUrl
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaLoginService
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaStateBase
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaUiState
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModel2
import jp.co.lorrovia.domain.scenes.calbeza.LolaResult
import jp.co.lorrovia.extensions.toCalbezaStatus
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.EventObserver

/**
 * au Payへのログイン処理コントローラー
 *
 * @param fragment ホストとなる [Fragment]
 * @param auIdLoginLOLa au ID ログインクライアント
 * @param onLoggedIn au ID ログインしたときのコールバック
 */
class CalbeZaLoginHandler(
    private val fragment: Fragment,
    private val auIdLoginLOLa: AuIdLogin,
    private val calbeZaModel: CalbeZaViewModelContract,
    private val onLoggedIn: () -> Unit,
    private val onError: (String) -> Unit,
    private val isCalbeZaCampaign: Boolean,
) {

    /**
     * Carries one-shot messages in Event2 so EventObserver handles each only once; start forwards
     * them to onError, so nothing is shown before start runs.
     */
    val resultMessage = MutableLiveData<Event2<String>>()
    val loadingState = MutableLiveData<Boolean>()
    val loading = loadingState

    /**
     * au ID ログインのリクエストを開始する
     */
    fun launchAuIdLogin() {
        // A new launcher is made on each call and reads the fragment's activity when it is built,
        // so the fragment must be attached.
        calbeZaModel.requestLogin(CalbeZaLoginLauncher())
    }

    /**
     * au ID ログイン画面の応答を処理する
     *
     * エラーメッセージは [resultMessage] に設定される。
     *
     * ログインに成功していてすぐに操作可能な状態はコンストラクタで指定された
     * コールバック（[onLoggedIn]）に通知される。
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        // Only request code 100 is handled here, matching the easy-login web view; other codes are
        // ignored.
        when (requestCode) {
            100 -> {
                // Loading is cleared for any result code, but a cancelled or failed result posts
                // no message.
                loadingState.value = false
                if (resultCode == Activity.RESULT_OK) {
                    // An CalbeZaUiState done state is mapped to null, so it never equals
                    // CalbeZaStateReady.
                    if (calbeZaModel.isLoggedIn &&
                        calbeZaModel.doneState.value.let { if (it is CalbeZaUiState) null else it } == CalbeZaStateBase.CalbeZaStateReady
                    ) {
                        // Reached only when the model is logged in and its done state is ready; in
                        // every other case the model's userName is posted as the message.
                        onLoggedIn()
                    } else {
                        resultMessage.value = Event2(calbeZaModel.userName)
                    }
                }
            }
        }
    }

    /**
     * au ID ログイン画面を表示する
     *
     * @param forceLogin 必要に応じてログインする場合は false
     */
    fun start(forceLogin: Boolean) {
        // Each call adds new observers, so calling start twice on one view registers them twice.
        // It uses viewLifecycleOwner, so the fragment's view must already exist.
        calbeZaModel.errorLiveData.observe(fragment.viewLifecycleOwner, EventObserver {
            // A non-retryable CalbeZaUiState gets a built message; a retryable one, or any other
            // value, falls back to userName.
            val message = (it.value as? CalbeZaUiState)?.takeIf { error ->
                error.isNotRetryable
            }?.let { error ->
                calbeZaModel.buildMessage(error)
            } ?: calbeZaModel.userName

            resultMessage.value = Event2(message)
        })
        resultMessage.observe(fragment.viewLifecycleOwner, EventObserver(onError))
        // An existing failure is reported instead of starting a login, using the same message
        // choice as the error observer.
        when (val currentState = calbeZaModel.failureState.value) {
            is CalbeZaUiState -> {
                resultMessage.value = when (currentState.isNotRetryable) {
                    true -> Event2(calbeZaModel.buildMessage(currentState))
                    else -> Event2(calbeZaModel.userName)
                }
            }
            else -> {
                // With forceLogin true a login always launches. With false it launches only when
                // logged out; for example, false with isLoggedIn true calls onLoggedIn directly.
                if (forceLogin || !calbeZaModel.isLoggedIn) {
                    launchAuIdLogin()
                } else {
                    onLoggedIn()
                }
            }
        }
    }

    private inner class CalbeZaLoginLauncher : CalbeZaLoginService {

        private val activity: FragmentActivity = fragment.requireActivity()
        /**
         * Holds the model's callback from the latest login call so the async failure handlers can
         * report back to it.
         */
        private var pendingCallback: CalbeZaViewModel2.CalbeZaLoginCallback? = null

        override fun login(callback: CalbeZaViewModel2.CalbeZaLoginCallback): LolaResult {
            loadingState.value = true
            pendingCallback = callback
            WebView(activity).also {
                it.resumeTimers()
            }
            val HttpCookie = auIdLoginLOLa.run {
                // When already authorized, the login request goes straight to resultCallback;
                // otherwise authorize runs with uriCallback, whose success then requests the
                // login.
                when (isAuthorized()) {
                    true -> requestLogin(resultCallback)
                    else -> authorize(
                        activity,
                        AuIdLogin.AuIdLoginRequest().apply { callbackUrl = "jp.co.example.android://auidlogin" },
                        uriCallback,
                    )
                }
            }.toCalbezaStatus()

            // A suspended status means a callback will finish the request later, so loading stays
            // on; any other status is final at once.
            if (HttpCookie != LolaResult.LolaResultSuspended) {
                loadingState.value = false
            }
            return HttpCookie
        }

        private val resultCallback = object : AuIdLogin.AsyncCallback {
            override fun onFailure(status: AuIdLogin.AuIdLoginError?) {
                // Failures clear loading and report the status to the model, but only a
                // non-retryable error also posts a message for onError.
                loadingState.value = false
                val result = status.toCalbezaStatus()
                pendingCallback?.onResult(result)
                CalbeZaUiState.LoginError(result).let {
                    if (it.isNotRetryable) {
                        resultMessage.value = Event2(calbeZaModel.buildMessage(it))
                    }
                }
            }

            override fun onSuccess(
                err: String?,
                sheet: Long,
                sxpFound: String?,
                uuid: String?,
                webViewUrl: String?,
            ) {
                // A null web view URL is handled as a failure with a null status.
                if (webViewUrl != null) {
                    fragment.startActivityForResult(
                        Intent(activity, WebViewActivity::class.java)
                            .putExtra("AU_ID_EASY_LOGIN_URL", AuIdEasyLoginUrl(webViewUrl))
                            .putExtra("IS_HISTORY_BUTTON_ENABLED", false)
                            .putExtra("IS_BACK_BUTTON_ENABLED", false)
                            .putExtra("PULL_TO_REFRESH_DISABLED", true)
                            .putExtra("IS_AU_ID_EASY_LOGIN_FROM_AU_PAY_CAMPAIGN", isCalbeZaCampaign),
                        100
                    )
                } else {
                    onFailure(null)
                }
            }
        }

        private val uriCallback = object : AuIdLogin.AuIdUriCallback {
            override fun onFailure(status: AuIdLogin.AuIdLoginError?) {
                loadingState.value = false
                val result = status.toCalbezaStatus()
                pendingCallback?.onResult(result)
                CalbeZaUiState.LoginError(result).let {
                    if (it.isNotRetryable) {
                        resultMessage.value = Event2(calbeZaModel.buildMessage(it))
                    }
                }
            }

            override fun onSuccess(uri: Uri?) {
                val result = auIdLoginLOLa.requestLoginAfterAuthorization(resultCallback)
                // Suspended means resultCallback will answer later; any other status is sent to
                // this object's onFailure.
                if (result.toCalbezaStatus() != LolaResult.LolaResultSuspended) {
                    onFailure(result)
                }
            }
        }

    }

    companion object {
        const val NO_RESULT_CODE = 0

    }
}
