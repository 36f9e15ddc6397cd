/*
 * Wraps the AuIdLogin SDK for login, token retrieval and refresh, credential import, cancellation,
 * cache clearing and reading and writing the VTKT string, and logs each synchronous result before
 * returning it. Each asynchronous call wraps the caller's Callback in an SDK callback that tags
 * failures with a LOLaApiType. A token or import success that carries no bravovelUrl is turned
 * into a NEED_RE_LOGIN failure. Shared state is the singleton AuIdLogin.client, which most methods
 * lock and check for initialization, plus the separate AuIdLogin instance in lola and the mutable
 * fields on this object. init must run first: deleteData and cancelInForeground report an
 * uninitialized client as a code 6 result, while loadVTKT, saveVTKT and importAstCredential throw
 * IllegalStateException.
 */
package jp.bravovel.calbeza.util.helper

import android.app.Activity
import android.content.Context
import android.net.Uri
import login.AuIdLogin
import login.AuIdLogin.AsyncCallback
import login.AuIdLogin.AuIdLoginError
import login.AuIdLogin.AuIdLoginRequest
import login.AuIdLogin.AuIdUriCallback
import login.AuIdLogin.LoginImageButton
import login.AuIdLogin.SecureData
import lola.ErrorCodes
import util.LolaUtils as StringValidator
import java.nio.charset.Charset
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.LOLaComponent
import jp.bravovel.calbeza.util.core.LOLaResultCode
import logging.AppLogger

/**
 * A process-wide singleton, so paramForLolaLogin, isEnable and the navigation callbacks are shared
 * by every caller and keep their values between calls.
 */
internal object LOLaHelper {
    private const val LOG_TAG = "[LOLa]"

    /**
     * This instance is used only by refreshAuthToken, getAuthToken and hasRefreshToken; every
     * other SDK call here goes through AuIdLogin.client.
     */
    private val lola = AuIdLogin()
    var loginNavigationCallback: CalbeZaFacade.LoginNavigationCallback? = null
    var logoutNavigationCallback: CalbeZaFacade.LogoutNavigationCallback? = null
    /**
     * Read once at the start of the public requestAuthentication. A null object or a null
     * customUrl selects plain authenticate, and any other customUrl selects
     * authenticateWithCustomUrl. oidcParam may be null on either path.
     */
    var paramForLolaLogin: ParamForLolaLogin? = null
    /**
     * Read only by reacquisitionOfVTKT; since it defaults to true, the update screen is used
     * unless a caller switches it off.
     */
    var isEnable: Boolean = true

    /**
     * Receives the asynchronous outcome of a flow. For token and import flows onSuccess carries a
     * non-empty bravovelUrl, while both login wrappers always pass null.
     */
    interface Callback {
        /**
         * 認証トークン取得の正常終了時に実行されるコールバック
         *
         * @param bravovelUrl 遷移先URL
         */
        fun onSuccess(bravovelUrl: String?)

        /**
         * 認証トークン取得の異常終了時に実行されるコールバック
         *
         * @param lolaApiType LOLA API種別
         * @param result     エラー情報
         */
        fun onFailure(lolaApiType: LOLaApiType, result: AuIdLoginError)
    }

    /**
     * param is appended to the registration URL after an '&' by createNewMemberRegistrationUrl.
     */
    enum class NewMemberRegistrationType(val param: String) {
        MAIL_ADDRESS("srv=0");

    }

    /**
     * Each callback factory below passes one fixed value, so onFailure tells the caller which flow
     * produced the error.
     */
    enum class LOLaApiType {
        /**
         * ログイン
         */
        REQUEST_AUTHENTICATION,

        /**
         * ログイン(カスタムURL)
         */
        REQUEST_AUTHENTICATION_WITH_CUSTOM_URL,

        /**
         * トークン再取得
         */
        REFRESH_AUTH_TOKEN,

        /**
         * トークン取得
         */
        GET_AUTH_TOKEN,

        /**
         * 引き継ぎ
         */
        IMPORT_AST_CREDENTIAL,

        /**
         * 保存
         */
        STORE_SECURE_STRING
    }

    /**
     * au ID ログインSDK の初期化処理
     * @param applicationContext [Context] 初期化処理を行う、アプリケーションのコンテキスト
     * @param clientId [String] SDK初期化の認証文字列
     * @return [AuIdLoginError] 実行結果情報
     */
    fun init(applicationContext: Context, clientId: String): AuIdLoginError {
        // The SDK result is logged and returned as is; this method does not act on a failing code,
        // so callers must check it.
        val result = AuIdLogin.client.initialize(applicationContext, clientId)
        AppLogger.d("[LOLa] init result: code = ${result.code}, message = ${result.message}")
        return result
    }

    /**
     * au ID ログイン認証要求
     * 認証情報をクリアしてから、カスタムURLの有無に応じて認証を要求します。
     * @param activity [Activity] 呼び出し元となるアクティビティ
     * @param callback [Callback] トークン認証の結果を受け取る [Callback]
     * @return 実行結果の [AuIdLoginError]
     */
    fun requestAuthentication(activity: Activity, callback: Callback): AuIdLoginError {
        // With paramForLolaLogin null, both values are null and the plain authenticate path is
        // taken with a null oidcParam.
        val customUrl = paramForLolaLogin?.customUrl
        val oidcParam = paramForLolaLogin?.oidcParam
        // Cached credentials are cleared before every login attempt. The Boolean result is
        // ignored, so a failed clear, such as on an uninitialized client, does not stop the
        // request.
        clearAll()
        return if (customUrl == null) {
            requestAuthentication(activity, oidcParam, callback)
        } else {
            requestAuthenticationWithCustomUrl(activity, oidcParam, customUrl, callback)
        }
    }

    /**
     * au ID ログイン認証要求
     * @param activity     [Activity] 呼び出し元となるアクティビティ
     * @param oidcParam    [AuIdLoginRequest] OIDCの認証リクエストを表すパラメータ
     * @param callback     [Callback] トークン認証の結果を受け取る [Callback]
     * @return 実行結果の [AuIdLoginError]
     */
    private fun requestAuthentication(
        activity: Activity,
        oidcParam: AuIdLoginRequest?,
        callback: Callback
    ): AuIdLoginError {
        // This wrapper reports failures as REQUEST_AUTHENTICATION and success with a null URL.
        val authenticationCallback = requestAuthenticationCallback(callback)
        // syncResult only tells whether the request was started; the login outcome arrives later
        // through authenticationCallback.
        val syncResult = AuIdLogin.client.authenticate(activity, oidcParam, authenticationCallback)
        AppLogger.d("[LOLa] requestAuthentication syncResult: code_${syncResult.code}, message_${syncResult.message}")
        return syncResult
    }

    /**
     * au ID ログイン認証要求WithCustomUrl
     * @param activity     [Activity] 呼び出し元となるアクティビティ
     * @param oidcParam    [AuIdLoginRequest] OIDCの認証リクエストを表すパラメータ
     * @param customUrl [String] カスタムURL
     * @param callback     [Callback] トークン認証の結果を受け取る[Callback]
     * @return 実行結果の [AuIdLoginError]
     */
    private fun requestAuthenticationWithCustomUrl(
        activity: Activity,
        oidcParam: AuIdLoginRequest?,
        customUrl: String,
        callback: Callback
    ): AuIdLoginError {
        // Same flow as the plain login; only the failure tag,
        // REQUEST_AUTHENTICATION_WITH_CUSTOM_URL, differs.
        val authenticationCallback = requestAuthenticationWithCustomUrlCallback(callback)
        val syncResult =
            AuIdLogin.client.authenticateWithCustomUrl(activity, oidcParam, customUrl, authenticationCallback)
        AppLogger.d("[LOLa] requestAuthenticationWithCustomUrl syncResult: code_${syncResult.code}, message_${syncResult.message}")
        return syncResult
    }

    /**
     * LOLa に保存されている認証情報のクリアを行います。
     * @return クリアに成功した場合は true
     */
    fun clearAll(): Boolean {
        AppLogger.d("$LOG_TAG clearAll")
        val clearResult = deleteData()
        AppLogger.d("$LOG_TAG clearAll clearResult: code_${clearResult.code}, message_${clearResult.message}")
        // True only for code 0. An uninitialized client makes deleteData return code 6, so this
        // returns false and does not throw.
        return clearResult.code == 0
    }

    /**
     * LOLa に保存されている認証情報のクリアを行います。
     * SDKが初期化されていない場合はエラー結果を返します。
     * @return [AuIdLoginError]
     */
    fun deleteData(): AuIdLoginError {
        return try {
            val client = AuIdLogin.client
            // Holding the client lock makes the initialization check and clearCache one step
            // against the other methods here that lock the same object.
            synchronized(client) {
                if (!client.isInitialized) {
                    throw IllegalStateException("auIdLoginLola is not initialized")
                }
                client.command.clearCache()
            }
        } catch (e: IllegalStateException) {
            // Only the uninitialized case is caught here; it becomes a code 6 result whose message
            // is the exception's message.
            getLOLaUnsupportedException(e)
        }
    }

    /**
     * 認証トークン再取得
     * @param callback [Callback] 認証トークンの再取得結果を受け取る [Callback]
     * @return 実行結果の [AuIdLoginError]
     */
    fun refreshAuthToken(callback: Callback): AuIdLoginError {
        val tokenCallback = refreshTokenCallback(callback)
        // Goes through the lola instance, and this method itself makes no initialization check
        // before calling it.
        val syncResult = lola.refreshToken(tokenCallback)
        AppLogger.d("[LOLa] refreshAuthToken syncResult: code_${syncResult.code}, message_${syncResult.message}")
        return syncResult
    }

    /**
     * VTKTの再取得を行います。
     * LOLaが有効な場合はVTKT更新画面を表示し、無効な場合はアプリへ再取得を依頼します。
     * @param activity [Activity] 呼び出し元となるアクティビティ
     */
    fun reacquisitionOfVTKT(activity: Activity) {
        // When true, the update screen is opened; when false, no screen is shown and the app is
        // asked to refresh instead.
        if (isEnable) {
            VTKTHelper.startUpdateVTKTWebViewActivity(activity)
        } else {
            CalbeZaFacade.sendRefreshVtktToApp()
        }
    }

    /**
     * VTKT読み込み
     * SDKが初期化されていない場合は [IllegalStateException] を投げます。
     * @return 実行結果の [AuIdLoginError] と読み込んだデータを含む [SecureData]
     */
    fun loadVTKT(): SecureData {
        val client = AuIdLogin.client
        // Locks are taken in the order client, then command. Any new code that holds both should
        // keep this order so two threads cannot deadlock.
        val syncResult = synchronized(client) {
            if (!client.isInitialized) {
                // This is not caught here, so unlike deleteData the caller receives the exception
                // itself.
                throw IllegalStateException("auIdLoginLola is not initialized")
            }
            val command = client.command
            synchronized(command) {
                // While the command is busy, no read is attempted and a BUSY error with null data
                // is returned. Callers can tell the cases apart with isSuccess and isNoData.
                if (command.isProcessing) {
                    SecureData(null, ErrorCodes.BUSY.create("09"))
                } else {
                    command.secureStorage.loadLatestSecureString()
                }
            }
        }
        AppLogger.d("[LOLa] loadVTKT syncResult: code_${syncResult.error.code}, message_${syncResult.error.message}")
        return syncResult
    }

    /**
     * VTKT保存
     * 12000バイトを超えるデータはパラメータエラーとなります。
     * SDKが初期化されていない場合は [IllegalStateException] を投げます。
     * @param data [String] 保存するVTKT文字列
     * @return 実行結果の [AuIdLoginError]
     */
    fun saveVTKT(data: String?): AuIdLoginError {
        val client = AuIdLogin.client
        val syncResult = synchronized(client) {
            if (!client.isInitialized) {
                throw IllegalStateException("auIdLoginLola is not initialized")
            }
            // A null string is rejected with the same INVALID_PARAMETER result as an oversized
            // one, and nothing is stored.
            if (data == null) {
                ErrorCodes.INVALID_PARAMETER.create("08")
            } else if (data.toByteArray(Charset.defaultCharset()).size <= 12000) {
                // Unlike loadVTKT, this path makes no isProcessing check on the command before
                // storing.
                client.command.storeSecureString(data)
            } else {
                ErrorCodes.INVALID_PARAMETER.create("08")
            }
        }
        AppLogger.d("[LOLa] saveVTKT syncResult: code_${syncResult.code}, message_${syncResult.message}")
        return syncResult
    }

    /**
     * 認証トークン取得
     * @param callback [Callback] 認証トークンの取得結果を受け取る [Callback]
     * @return 実行結果の [AuIdLoginError]
     */
    fun getAuthToken(callback: Callback): AuIdLoginError {
        val tokenCallback = getAuthTokenCallback(callback)
        // Like refreshAuthToken, this uses the lola instance with no lock or initialization check
        // here.
        val syncResult = lola.getAuthToken(tokenCallback)
        AppLogger.d("[LOLa] getAuthToken syncResult: code_${syncResult.code}, message_${syncResult.message}")
        return syncResult
    }

    /**
     * 既存資格のインポート／引継ぎ
     * トークン型またはトークンが空の場合はパラメータエラーとなります。
     * SDKが初期化されていない場合は [IllegalStateException] を投げます。
     * @param tokenType [String] 引継ぎ用のトークン型
     * @param token     [String] 引継ぎ用のパラメータの値
     * @param callback  [Callback] 引継ぎ結果を受け取る [Callback]
     * @return 実行結果の [AuIdLoginError]
     */
    fun importAstCredential(tokenType: String, token: String, callback: Callback): AuIdLoginError {
        // The wrapper is built before the lock is taken; it reports failures as
        // IMPORT_AST_CREDENTIAL.
        val importCallback = importAstCredentialCallback(callback)
        val client = AuIdLogin.client
        val error = synchronized(client) {
            if (!client.isInitialized) {
                throw IllegalStateException("auIdLoginLola is not initialized")
            }
            // tokenType and token are each checked with StringValidator. If any check fails,
            // INVALID_PARAMETER is returned and the SDK is not called, so no asynchronous result
            // follows.
            if (!StringValidator.isValid(tokenType) || !StringValidator.isValid(token) || importCallback == null) {
                ErrorCodes.INVALID_PARAMETER.create("04")
            } else {
                // Only the synchronous result is returned here; the import outcome comes later
                // through importCallback.
                client.command.importAstCredential(tokenType, token, importCallback)
            }
        }
        AppLogger.d("[LOLa] importAstCredential syncResult: code_${error.code}, message_${error.message}")
        return error
    }

    /**
     * フォアグラウンドで実行中の認証をキャンセルします。
     * @return [AuIdLoginError]
     */
    fun cancelInForeground(): AuIdLoginError {
        return try {
            val client = AuIdLogin.client
            synchronized(client) {
                if (!client.isInitialized) {
                    throw IllegalStateException("auIdLoginLola is not initialized")
                }
                // Cancels through the same locked, initialization-checked path as deleteData and
                // returns the SDK result.
                client.command.cancelAuthentication()
            }
        } catch (e: IllegalStateException) {
            getLOLaUnsupportedException(e)
        }
    }

    private fun requestAuthenticationCallback(callback: Callback): AuIdUriCallback {
        return object : AuIdUriCallback {
            override fun onFailure(result: AuIdLoginError?) {
                // A null result is dropped: only the log is skipped and the caller's Callback is
                // never invoked for it, so a caller waiting on it gets no reply.
                result?.let {
                    AppLogger.d(
                        "requestAuthenticationCallback onFailure asyncResult: code_${result.code}, " +
                                "message_${result.message}"
                    )
                    callback.onFailure(LOLaApiType.REQUEST_AUTHENTICATION, result)
                }
            }

            override fun onSuccess(uri: Uri?) {
                AppLogger.d("requestAuthenticationCallback onSuccess url_$uri")
                // The URI from the SDK is only logged; the caller always receives null.
                callback.onSuccess(null)
            }
        }
    }

    private fun requestAuthenticationWithCustomUrlCallback(callback: Callback): AuIdUriCallback {
        return object : AuIdUriCallback {
            override fun onFailure(result: AuIdLoginError?) {
                result?.let {
                    AppLogger.d(
                        "requestAuthenticationWithCustomUrlCallback onFailure asyncResult: code_${result.code}, " +
                                "message_${result.message}"
                    )
                    callback.onFailure(
                        LOLaApiType.REQUEST_AUTHENTICATION_WITH_CUSTOM_URL,
                        result
                    )
                }
            }

            override fun onSuccess(uri: Uri?) {
                AppLogger.d("requestAuthenticationWithCustomUrlCallback onSuccess url_$uri")
                callback.onSuccess(null)
            }
        }
    }

    private fun importAstCredentialCallback(callback: Callback): AsyncCallback {
        return object : AsyncCallback {
            override fun onFailure(result: AuIdLoginError?) {
                result?.let {
                    AppLogger.d(
                        "importAstCredentialCallback onFailure asyncResult: code_${result.code}, " +
                                "message_${result.message}"
                    )
                    callback.onFailure(LOLaApiType.IMPORT_AST_CREDENTIAL, result)
                }
            }

            override fun onSuccess(
                accessToken: String?,
                expiresIn: Long,
                idToken: String?,
                bravovelToken: String?,
                bravovelUrl: String?,
            ) {
                AppLogger.d("importAstCredentialCallback onSuccess")
                // Tokens are logged as "***" when present and as "null" when absent. expiresIn and
                // bravovelUrl are logged as they are.
                AppLogger.d("importAstCredentialCallback accessToken_${accessToken?.let { "***" }}")
                AppLogger.d("importAstCredentialCallback expiresIn_$expiresIn,")
                AppLogger.d("importAstCredentialCallback idToken_${idToken?.let { "***" }}")
                AppLogger.d("importAstCredentialCallback bravovelToken_${bravovelToken?.let { "***" }}")
                AppLogger.d("importAstCredentialCallback bravovelUrl_$bravovelUrl")
                // The take-over flag is set on every SDK success before the URL check, so it stays
                // true even when the caller then receives NEED_RE_LOGIN.
                LOLaComponent().saveCompletedTakeOverFlg(true)
                // A null or empty bravovelUrl turns an SDK success into a NEED_RE_LOGIN failure with
                // an empty message.
                if (bravovelUrl.isNullOrEmpty()) {
                    AppLogger.d("importAstCredentialCallback bravoVelUrl is null or empty")
                    callback.onFailure(
                        LOLaApiType.IMPORT_AST_CREDENTIAL,
                        createErrorResult(LOLaResultCode.NEED_RE_LOGIN.value)
                    )
                } else {
                    callback.onSuccess(bravovelUrl)
                }
            }
        }
    }

    /**
     * Unlike the import and get-token wrappers, this success path never sets the take-over flag;
     * it only checks bravovelUrl.
     */
    private fun refreshTokenCallback(callback: Callback): AsyncCallback {
        return object : AsyncCallback {
            override fun onFailure(result: AuIdLoginError?) {
                result?.let {
                    AppLogger.d(
                        "refreshTokenCallback onFailure asyncResult: code_${result.code}, " +
                                "message_${result.message}"
                    )
                    callback.onFailure(LOLaApiType.REFRESH_AUTH_TOKEN, result)
                }
            }

            override fun onSuccess(
                accessToken: String?,
                expiresIn: Long,
                idToken: String?,
                bravovelToken: String?,
                bravovelUrl: String?,
            ) {
                AppLogger.d("refreshTokenCallback onSuccess")
                AppLogger.d("refreshTokenCallback accessToken_${accessToken?.let { "***" }}")
                AppLogger.d("refreshTokenCallback expiresIn_$expiresIn,")
                AppLogger.d("refreshTokenCallback idToken_${idToken?.let { "***" }}")
                AppLogger.d("refreshTokenCallback bravovelToken_${bravovelToken?.let { "***" }}")
                AppLogger.d("refreshTokenCallback bravovelUrl_$bravovelUrl")
                // For example, an SDK success with an empty string as bravovelUrl reaches the
                // caller as a REFRESH_AUTH_TOKEN failure with code NEED_RE_LOGIN and an empty
                // message.
                if (bravovelUrl.isNullOrEmpty()) {
                    AppLogger.d("refreshTokenCallback bravoVelUrl is null or empty")
                    callback.onFailure(
                        LOLaApiType.REFRESH_AUTH_TOKEN,
                        createErrorResult(LOLaResultCode.NEED_RE_LOGIN.value)
                    )
                } else {
                    callback.onSuccess(bravovelUrl)
                }
            }
        }
    }

    private fun getAuthTokenCallback(callback: Callback): AsyncCallback {
        return object : AsyncCallback {
            override fun onFailure(result: AuIdLoginError?) {
                result?.let {
                    AppLogger.d(
                        "getAuthTokenCallback onFailure asyncResult: code_${it.code}, message_${it.message}"
                    )
                    callback.onFailure(LOLaApiType.GET_AUTH_TOKEN, result)
                }
            }

            override fun onSuccess(
                accessToken: String?,
                expiresIn: Long,
                idToken: String?,
                bravovelToken: String?,
                bravovelUrl: String?,
            ) {
                AppLogger.d("getAuthTokenCallback onSuccess")
                AppLogger.d("getAuthTokenCallback accessToken_${accessToken?.let { "***" }}")
                AppLogger.d("getAuthTokenCallback expiresIn_$expiresIn,")
                AppLogger.d("getAuthTokenCallback idToken_${idToken?.let { "***" }}")
                AppLogger.d("getAuthTokenCallback bravovelToken_${bravovelToken?.let { "***" }}")
                AppLogger.d("getAuthTokenCallback bravovelUrl_$bravovelUrl")
                // Set before the URL check, as in the import wrapper, so a NEED_RE_LOGIN outcome
                // still leaves the flag true.
                LOLaComponent().saveCompletedTakeOverFlg(true)
                if (bravovelUrl.isNullOrEmpty()) {
                    AppLogger.d("getAuthTokenCallback bravoVelUrl is null or empty")
                    callback.onFailure(
                        LOLaApiType.GET_AUTH_TOKEN,
                        createErrorResult(LOLaResultCode.NEED_RE_LOGIN.value)
                    )
                } else {
                    callback.onSuccess(bravovelUrl)
                }
            }
        }
    }

    /**
     * With the default message, the result carries an empty string rather than null.
     */
    private fun createErrorResult(code: Int, msg: String? = ""): AuIdLoginError {
        return AuIdLoginError(code, msg)
    }

    /**
     * リフレッシュトークンの有無を取得します。
     * @return リフレッシュトークンの有無
     */
    fun hasRefreshToken(): Boolean {
        return lola.hasRefreshToken()
    }

    /**
     * 新規会員登録URLを作成します。
     * @param context コンテキスト
     * @param registrationType 登録の種類
     * @return 登録URL
     */
    fun createNewMemberRegistrationUrl(
        context: Context,
        registrationType: NewMemberRegistrationType
    ): String {
        // The result is the resource string, then '&', then the param; for example a resource
        // ending in '?a=1' gives one ending in '?a=1&srv=0' for MAIL_ADDRESS.
        return "${context.getString(R.string.jp_bravovel_calbeza_new_member_registration_url)}&${registrationType.param}"
    }

    /** 例外の内容からエラー結果を作成します。例外がない場合は既定のメッセージを使用します。
     * @return [AuIdLoginError]
     */
    private fun getLOLaUnsupportedException(e: IllegalStateException? = null): AuIdLoginError {
        // Both branches use code 6 and differ only in the message: the exception's message when
        // one is passed, otherwise the fixed fallback.
        return e?.let { AuIdLoginError(6, it.message) } ?: AuIdLoginError(6, "予期しないエラー")
    }

    /**
     * With the default -1 the message has no suffix; any other value is looked up with
     * LOLaResultCode.valueOf and its name is appended after a colon.
     */
    private fun createInitException(result: Int = -1): IllegalStateException {
        return when (result) {
            -1 -> {
                IllegalStateException("auIdLoginLOLa is not initialized")
            }

            else -> {
                IllegalStateException("auIdLoginLOLa is not initialized : " + LOLaResultCode.valueOf(result).name)
            }
        }
    }

    /** SecureDataの存在チェック
     * @return true: データなし, false: データあり
     */
    fun isNoData(secureData: SecureData): Boolean {
        // True for both null and empty data, so a successful load of an empty string also counts
        // as no data.
        return secureData.data.isNullOrEmpty()
    }

    /** 実行結果が正常終了か確認する
     * @return true: 正常終了
     */
    fun isSuccess(error: AuIdLoginError): Boolean {
        // Compares with LOLaResultCode.NO_ERROR.value, whereas clearAll tests the literal code 0.
        return error.code == LOLaResultCode.NO_ERROR.value
    }

    /**
     * ログインボタン画像を読み込みます。
     * @return au ID ログイン用ボタン [LoginImageButton]
     */
    fun loadLoginImageButton(): LoginImageButton? {
        // Calls the client directly, without the lock or initialization check that the other
        // client methods here use.
        return AuIdLogin.client.loadLoginImageButton()
    }
}
