/*
 * Obtains a VTKT through LOLa login and reports the outcome through the shared
 * LOLaHelper.loginNavigationCallback. onCreate installs a WebView client, then either requests
 * full authentication or refreshes the auth token. The authentication callback's success asks for
 * an auth token, and both token operations report to authTokenOperationResultCallback, whose
 * success loads the VTKT page. When the WebView hits the LOLa redirect URL, the client reads and
 * saves the VTKT. Every failure path closes the screen and forwards a result code, and connection
 * errors get a continue callback that restarts login or registration using
 * LOLaHelper.paramForLolaLogin.
 */
package jp.bravovel.calbeza.ui.web

import android.os.Bundle
import android.webkit.SslErrorHandler
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.core.LOLaResultCode
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.VTKTHelper
import login.AuIdLogin.AuIdLoginError

class GetVTKTWebViewActivity : jp.bravovel.calbeza.ui.web.VTKTWebViewActivity() {

    /**
     * requestAuthentication コールバック
     */
    private val requestAuthenticationCallback = object : LOLaHelper.Callback {
        override fun onSuccess(bravovelUrl: String?) {
            // 認証完了
            AppLogger.d("requestAuthenticationCallback onSuccess 成功")
            // 認証トークン取得
            val result = LOLaHelper.getAuthToken(authTokenOperationResultCallback)
            if (!LOLaHelper.isSuccess(result)) {
                notifyAppAndCloseScreenForSyncError(result.resultCode)
            }
        }

        override fun onFailure(lolaApiType: LOLaHelper.LOLaApiType, result: AuIdLoginError) {
            // The screen is closed before the code is examined, so every asynchronous
            // authentication failure ends this activity and the navigation callback decides what
            // happens next.
            finish()

            when (result.resultCode) {
                LOLaResultCode.APP_CANCEL.value -> {
                    // アプリキャンセル
                    AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: LOLaアプリキャンセル")
                    LOLaHelper.loginNavigationCallback?.onCancel()
                }
                LOLaResultCode.USER_CANCEL.value -> {
                    // ユーザーキャンセル
                    AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: ユーザーキャンセル")
                    LOLaHelper.loginNavigationCallback?.onCancel()
                }
                LOLaResultCode.DISPLAY_TEXT.value -> {
                    // ダイアログ表示
                    AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: ログイン失敗（ダイアログ表示要求） errorMessage_" + result.errorMessage)
                    LOLaHelper.loginNavigationCallback?.onShouldDisplayErrorDialog(result.errorMessage)
                }
                LOLaResultCode.ERR_CONNECTION.value -> {
                    // ネットワーク接続失敗
                    AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: ネットワーク接続エラー")
                    // The continue callback is built from the failing API type, so a retry from
                    // the app reruns login or registration for it.
                    LOLaHelper.loginNavigationCallback?.onConnectionFailure(createContinueCallback(lolaApiType))
                }
                LOLaResultCode.ERR_NEED_DELETE_DATA.value -> {
                    // データ破損等によりストレージクリアが必要
                    AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: データ破損等によりストレージクリアが必要")
                    // Stored LOLa data is cleared before the failure is reported, so a later
                    // attempt starts from empty storage.
                    LOLaHelper.clearAll()
                    LOLaHelper.loginNavigationCallback?.onFailure(result.resultCode)
                }
                else -> {
                    // その他
                    AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: その他 ResultCode_" + result.resultCode)
                    LOLaHelper.loginNavigationCallback?.onFailure(result.resultCode)
                }
            }
        }
    }

    /**
     * authTokenOperation コールバック
     */
    private val authTokenOperationResultCallback = object : LOLaHelper.Callback {
        override fun onSuccess(bravovelUrl: String?) {
            AppLogger.d("AuthTokenOperationResultCallback onSuccess")
            loadURLForGetVTKT(bravovelUrl)
        }

        override fun onFailure(lolaApiType: LOLaHelper.LOLaApiType, result: AuIdLoginError) {
            // STORE_SECURE_STRING is passed only from hookUrl, where pageFinished closes the
            // screen. For every other API type it is closed here first.
            if (lolaApiType != LOLaHelper.LOLaApiType.STORE_SECURE_STRING) {
                // SecureString保存以外の場合は画面を閉じる
                finish()
            }

            when (result.resultCode) {
                LOLaResultCode.DISPLAY_TEXT.value -> {
                    // ダイアログ表示
                    AppLogger.d("AuthTokenOperationResultCallback onFailure: ログイン失敗（ダイアログ表示要求） errorMessage_" + result.errorMessage)
                    LOLaHelper.loginNavigationCallback?.onShouldDisplayErrorDialog(result.errorMessage)
                }
                LOLaResultCode.ERR_CONNECTION.value -> {
                    // ネットワーク接続失敗
                    AppLogger.d("AuthTokenOperationResultCallback onFailure: ネットワーク接続エラー")
                    LOLaHelper.loginNavigationCallback?.onConnectionFailure(createContinueCallback(lolaApiType))
                }
                else -> {
                    // その他
                    AppLogger.d("AuthTokenOperationResultCallback onFailure 非同期エラー: その他 ResultCode_" + result.resultCode)
                    // Unlike requestAuthenticationCallback, any code other than DISPLAY_TEXT and
                    // ERR_CONNECTION clears LOLa storage here before reporting.
                    LOLaHelper.clearAll()
                    LOLaHelper.loginNavigationCallback?.onFailure(result.resultCode)
                }
            }
        }
    }

    /**
     * ネットワークエラー再実行時のコールバックを生成します。
     * @param apiType 再実行時に実行するAPIタイプ
     * @return コールバック
     */
    private fun createContinueCallback(apiType: LOLaHelper.LOLaApiType): CalbeZaFacade.ContinueCallback {
        return object : CalbeZaFacade.ContinueCallback {
            override fun execute() {
                when (apiType) {
                    LOLaHelper.LOLaApiType.REQUEST_AUTHENTICATION -> {
                        if (shouldOpenRegisterScreen()) {
                            AppLogger.d("re exec registerId")
                            CalbeZaFacade.registerId(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.loginNavigationCallback
                            )
                        } else {
                            AppLogger.d("re exec login")
                            CalbeZaFacade.login(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.paramForLolaLogin?.oidcParam,
                                LOLaHelper.loginNavigationCallback
                            )
                        }
                    }
                    LOLaHelper.LOLaApiType.REQUEST_AUTHENTICATION_WITH_CUSTOM_URL -> {
                        if (shouldOpenRegisterScreen()) {
                            AppLogger.d("re exec registerId")
                            CalbeZaFacade.registerId(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.loginNavigationCallback
                            )
                        } else {
                            AppLogger.d("re exec login")
                            CalbeZaFacade.login(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.paramForLolaLogin?.oidcParam,
                                LOLaHelper.loginNavigationCallback
                            )
                        }
                    }
                    LOLaHelper.LOLaApiType.GET_AUTH_TOKEN -> {
                        if (shouldOpenRegisterScreen()) {
                            AppLogger.d("re exec registerId")
                            CalbeZaFacade.registerId(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.loginNavigationCallback
                            )
                        } else {
                            AppLogger.d("re exec login")
                            CalbeZaFacade.login(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.paramForLolaLogin?.oidcParam,
                                LOLaHelper.loginNavigationCallback
                            )
                        }
                    }
                    LOLaHelper.LOLaApiType.REFRESH_AUTH_TOKEN -> {
                        if (shouldOpenRegisterScreen()) {
                            AppLogger.d("re exec registerId")
                            CalbeZaFacade.registerId(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.loginNavigationCallback
                            )
                        } else {
                            AppLogger.d("re exec login")
                            CalbeZaFacade.login(
                                this@GetVTKTWebViewActivity,
                                LOLaHelper.paramForLolaLogin?.oidcParam,
                                LOLaHelper.loginNavigationCallback
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun createWebViewClient(): VTKTWebViewClientBase {
        return object : VTKTWebViewClientBase() {
            /**
             * Set once the redirect URL is seen; pageFinished reads it to decide whether to ask
             * for a new login.
             */
            var hookedRedirectUrl = false
            private fun getVTKT(): String {
                // The VTKT is looked up for the wallet top URL resource, not for the URL that
                // triggered the hook.
                return VTKTHelper.getVtkt(getString(R.string.jp_bravovel_calbeza_wallet_top_url))
            }

            private fun saveVTKT(vtkt: String): AuIdLoginError {
                return LOLaHelper.saveVTKT(vtkt)
            }

            override fun hookUrl(url: String?): Boolean {
                if (url == null) {
                    return false
                }

                // Matching is by substring, so any URL containing the redirect resource string
                // triggers the save.
                if (url.contains(getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola))) {
                    AppLogger.d("WebViewClient hooked RedirectUrl")
                    hookedRedirectUrl = true

                    // On success the app is told login finished. On failure the result goes
                    // through authTokenOperationResultCallback as STORE_SECURE_STRING, so the
                    // screen is left open there.
                    val result = saveVTKT(getVTKT())
                    if (LOLaHelper.isSuccess(result)) {
                        LOLaHelper.loginNavigationCallback?.onSuccess()
                    } else {
                        authTokenOperationResultCallback.onFailure(LOLaHelper.LOLaApiType.STORE_SECURE_STRING, result)
                    }
                    // Returning true marks the redirect URL as handled by this client.
                    return true
                }

                return false
            }

            override fun handleError(handler: SslErrorHandler?) {
                // SSL errors always cancel the request instead of proceeding.
                handler?.cancel()
            }

            override fun handleError() {
            }

            /**
             * A load that finishes without passing the redirect URL requests a new login. In
             * either case the screen then closes.
             */
            override fun pageFinished() {
                if (!hookedRedirectUrl) {
                    // 正常なフローであればリダイレクトURLに遷移し、そこでhookUrlメソッドが実行されるため
                    // リダイレクトURLが読み込まれていなければ再ログインを要求する
                    requestReLogin()
                }
                finish()
            }
        }
    }

    /**
     * LOLaログインのパラメータが新規登録を要求しているかどうかを返します。
     * @return 新規登録の場合、true.
     */
    internal fun shouldOpenRegisterScreen(): Boolean {
        // Missing login params count as not registering.
        val param = LOLaHelper.paramForLolaLogin
        return param?.isRegister ?: false
    }

    /**
     * LOLaにリフレッシュトークンが設定されているかどうかを返します。
     * @return 設定されている場合、true.
     */
    private fun hasRefreshTokenInLOLa(): Boolean {
        return LOLaHelper.hasRefreshToken()
    }

    /**
     * The screen is closed first, then the app receives the synchronous error code.
     */
    private fun notifyAppAndCloseScreenForSyncError(resultCode: Int) {
        // 画面を閉じる
        finish()
        // アプリへ通知
        LOLaHelper.loginNavigationCallback?.onFailure(resultCode)
    }

    /**
     * A synchronous ALREADY_STARTED result also cancels the LOLa login running in the foreground
     * before the error is reported and the screen closes.
     */
    private fun notifyAppForSyncErrorIfNeed(result: AuIdLoginError) {
        if (!LOLaHelper.isSuccess(result)) {
            // 既に実行中
            if (LOLaResultCode.ALREADY_STARTED.value == result.resultCode) {
                AppLogger.d("requestAuthenticationCallback onFailure 非同期エラー: LOLaログインが実行中")
                LOLaHelper.cancelInForeground()
            }
            notifyAppAndCloseScreenForSyncError(result.resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settingWebView(createWebViewClient())

        // Full authentication runs when registration is requested or no refresh token is stored.
        // For example, a non-register login with a stored refresh token only refreshes the token.
        if (shouldOpenRegisterScreen() || !hasRefreshTokenInLOLa()) {
            // 認証要求
            val result = LOLaHelper.requestAuthentication(this, requestAuthenticationCallback)
            notifyAppForSyncErrorIfNeed(result)
        } else {
            // LOLa認証リフレッシュ
            val result = LOLaHelper.refreshAuthToken(authTokenOperationResultCallback)
            if (!LOLaHelper.isSuccess(result)) {
                notifyAppAndCloseScreenForSyncError(result.resultCode)
            }
        }
    }
}
