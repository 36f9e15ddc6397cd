/*
 * Imports an AST credential from the token type and token in the launching intent, then loads the
 * URL returned on success in the WebView through loadURLForGetVTKT. The custom WebView client
 * checks each URL it hooks. On the configured redirect URL it reads a VTKT for the wallet top URL,
 * saves it through LOLaHelper, and reports success to loginNavigationCallback. Failures from the
 * import and from the save share one callback, which picks an error dialog, a connection retry, or
 * clear-and-fail by result code.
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
import login.AuIdLogin

class TakeOverVTKTWebViewActivity : VTKTWebViewActivity() {

    companion object {
        /**
         * Intent extra keys read in onCreate; a missing extra becomes an empty string.
         */
        const val TOKEN = "token"
        const val TOKEN_TYPE = "tokenType"
    }

    @JvmField
    internal var aSTTokenType: String = ""
    @JvmField
    internal var aSTToken: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The client is installed before the import starts, so the page loaded from the success
        // callback is watched by hookUrl and pageFinished.
        settingWebView(createWebViewClient())

        this.aSTTokenType = intent.getStringExtra(TOKEN_TYPE) ?: ""
        this.aSTToken = intent.getStringExtra(TOKEN) ?: ""
        AppLogger.d("TakeOverVTKTWebViewActivity tokenType_$aSTTokenType")
        // Only logs whether a token arrived, masking its value.
        AppLogger.d("TakeOverVTKTWebViewActivity token_${if (aSTToken.isEmpty()) "" else "****"}")

        val result: AuIdLogin.AuIdLoginError =
            LOLaHelper.importAstCredential(aSTTokenType, aSTToken, importAstCredentialResultCallback)
        // The immediate result of the import call is checked here, separately from the callback's
        // onFailure path.
        if (!LOLaHelper.isSuccess(result)) {
            finish()
            LOLaHelper.loginNavigationCallback?.onFailure(result.code)
        }
    }

    private val importAstCredentialResultCallback: LOLaHelper.Callback =
        object : LOLaHelper.Callback {
            override fun onSuccess(bravovelUrl: String?) {
                AppLogger.d("TakeOverVTKTWebViewActivity importAstCredentialResultCallback onSuccess bravovelUrl_$bravovelUrl")
                loadURLForGetVTKT(bravovelUrl)
            }

            override fun onFailure(
                lolaApiType: LOLaHelper.LOLaApiType,
                result: AuIdLogin.AuIdLoginError
            ) {
                // For STORE_SECURE_STRING, which comes from hookUrl, finishing is left to
                // pageFinished, which always finishes.
                if (lolaApiType != LOLaHelper.LOLaApiType.STORE_SECURE_STRING) {
                    finish()
                }
                // For example, ERR_CONNECTION during IMPORT_AST_CREDENTIAL hands the navigation
                // callback a continue callback that retries with the stored token type and token.
                when (result.code) {
                    LOLaResultCode.DISPLAY_TEXT.value -> {
                        val errorMessage = result.message
                        AppLogger.d("VtktWebViewActivity importAstCredentialResultCallback onFailure: ログイン失敗（ダイアログ表示要求） errorMessage_$errorMessage")
                        LOLaHelper.loginNavigationCallback?.onShouldDisplayErrorDialog(errorMessage)
                    }

                    LOLaResultCode.ERR_CONNECTION.value -> {
                        AppLogger.d("VtktWebViewActivity importAstCredentialResultCallback onFailure: ネットワーク接続エラー")
                        LOLaHelper.loginNavigationCallback?.onConnectionFailure(
                            createContinueCallback(
                                lolaApiType
                            )
                        )
                    }

                    else -> {
                        // Any other code clears LOLaHelper state before the failure code is
                        // reported.
                        LOLaHelper.clearAll()
                        LOLaHelper.loginNavigationCallback?.onFailure(result.code)
                    }
                }
            }
        }

    private fun createContinueCallback(apiType: LOLaHelper.LOLaApiType): CalbeZaFacade.ContinueCallback {
        return object : CalbeZaFacade.ContinueCallback {
            override fun execute() {
                // Only IMPORT_AST_CREDENTIAL gets a retry; for any other type, execute does
                // nothing.
                when (apiType) {
                    LOLaHelper.LOLaApiType.IMPORT_AST_CREDENTIAL -> CalbeZaFacade.takeOverAstToken(
                        this@TakeOverVTKTWebViewActivity,
                        aSTTokenType,
                        aSTToken,
                        LOLaHelper.loginNavigationCallback
                    )

                    else -> {}
                }
            }
        }
    }

    private fun createWebViewClient(): VTKTWebViewClientBase {
        return object : VTKTWebViewClientBase() {

            /**
             * Set once the redirect URL is seen; pageFinished reads it to choose between re-login
             * and a plain finish.
             */
            var hookedRedirectUrl: Boolean = false

            override fun hookUrl(url: String?): Boolean {
                if (url == null) {
                    return false
                }
                val redirectUrlForLola: String =
                    getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola)

                // Substring match, so a redirect carrying extra path or query text still matches.
                if (url.contains(redirectUrlForLola)) {
                    AppLogger.d("WebViewClient hooked RedirectUrl")
                    hookedRedirectUrl = true

                    val result = saveVTKT(getVTKT())
                    if (LOLaHelper.isSuccess(result)) {
                        LOLaHelper.loginNavigationCallback?.onSuccess()
                    } else {
                        importAstCredentialResultCallback.onFailure(
                            LOLaHelper.LOLaApiType.STORE_SECURE_STRING,
                            result
                        )
                    }

                    // Returning true tells the base client this URL was hooked; all other URLs
                    // return false.
                    return true
                }
                return false
            }

            private fun getVTKT(): String {
                // The VTKT is looked up for the wallet top URL resource, not for the URL just
                // hooked.
                val loginUrl: String? = getString(R.string.jp_bravovel_calbeza_wallet_top_url)
                return VTKTHelper.getVtkt(loginUrl)
            }

            private fun saveVTKT(vtkt: String): AuIdLogin.AuIdLoginError {
                return LOLaHelper.saveVTKT(vtkt)
            }

            override fun pageFinished() {
                // リダイレクトURLを検出しなかった場合は再ログインを要求する
                if (!hookedRedirectUrl) {
                    // A page that finishes before the redirect appears triggers a re-login
                    // request; the activity finishes in both cases.
                    requestReLogin()
                }

                finish()
            }

            override fun handleError() {}
            override fun handleError(handler: SslErrorHandler?) {
                // SSL errors cancel the load, while the no-argument handleError ignores the error.
                handler?.cancel()
            }
        }
    }
}
