/*
 * Refreshes an auth token, then, on the callback's success, loads a page in the WebView and
 * watches for navigation to the configured redirect URL. On that redirect the VTKT is read, saved
 * and passed to the pending retry object. A failed refresh, a failed save, or a page that finishes
 * before the redirect instead runs the retry without a VTKT, sometimes after clearing stored data.
 */
package jp.bravovel.calbeza.ui.web

import android.os.Bundle
import android.webkit.SslErrorHandler
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.core.LOLaResultCode
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.VTKTHelper
import kotlinx.coroutines.launch
import login.AuIdLogin.AuIdLoginError

class UpdateVTKTWebViewActivity : VTKTWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because onSuccess calls loadURLForGetVTKT, which reads the lateinit
        // webView set here.
        settingWebView(createWebViewClient())

        // The callback property is already set here because property initializers run at
        // construction, before onCreate. An unsuccessful refresh call closes the activity and runs
        // the retry without a VTKT.
        if (!LOLaHelper.isSuccess(
                LOLaHelper.refreshAuthToken(refreshAuthTokenResultCallback)
            )
        ) {
            finish()
            launch {
                RetryHelper.getRetryObject()?.exec()
            }
        }
    }

    private fun createWebViewClient(): VTKTWebViewClientBase =
        object : VTKTWebViewClientBase() {
            // リダイレクトURLを検知したかどうか
            var hookedRedirectUrl = false
            // Returning true keeps the WebView from loading the matched redirect URL; null or any
            // other URL loads normally.
            override fun hookUrl(url: String?): Boolean {

                url ?: return false

                if (url.contains(getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola))) {
                    AppLogger.d("WebViewClient hooked RedirectUrl")
                    hookedRedirectUrl = true
                    val vtkt = getVTKT()
                    val loLaResult = saveVTKT(vtkt)
                    // A save failure goes to the shared onFailure as STORE_SECURE_STRING. That
                    // type skips its finish call, but onFailure may still clear data and always
                    // retries without the VTKT.
                    if (LOLaHelper.isSuccess(loLaResult)) {
                        // 取得したVTKTでリトライを実行
                        launch {
                            // A null VTKT is passed to exec as an empty string.
                            RetryHelper.getRetryObject()?.exec(vtkt.orEmpty())
                        }
                    } else {
                        // 保存に失敗
                        refreshAuthTokenResultCallback.onFailure(
                            LOLaHelper.LOLaApiType.STORE_SECURE_STRING, loLaResult
                        )
                    }
                    return true
                }
                return false
            }

            private fun getVTKT(): String? {
                return VTKTHelper.getVtkt(getString(R.string.jp_bravovel_calbeza_wallet_top_url))
            }

            private fun saveVTKT(vtkt: String?): AuIdLoginError {
                return LOLaHelper.saveVTKT(vtkt)
            }

            private fun requestLogoutDialog() {
                LOLaHelper.clearAll()
                launch {
                    RetryHelper.getRetryObject()?.exec()
                }
            }

            override fun handleError() {
            }

            override fun handleError(handler: SslErrorHandler?) {
                // Cancelling aborts the load that raised the SSL error.
                handler?.cancel()
            }

            // Runs on each finished page. If no redirect has been hooked yet, it clears stored
            // data and runs the retry; either way the activity finishes.
            override fun pageFinished(){
                // リダイレクトURLを検知できなかった場合
                if (!hookedRedirectUrl) {
                    requestLogoutDialog()
                }
                finish()
            }
        }

    private val refreshAuthTokenResultCallback = object : LOLaHelper.Callback {
        override fun onSuccess(bravovelUrl: String?) {
            AppLogger.d("UpdateVTKTWebViewActivity refreshAuthTokenResultCallback onSuccess")
            loadURLForGetVTKT(bravovelUrl)
        }

        override fun onFailure(
            lolaApiType: LOLaHelper.LOLaApiType,
            result: AuIdLoginError
        ) {
            AppLogger.d("UpdateVTKTWebViewActivity refreshAuthTokenResultCallback onFailure: result_$result")

            if (lolaApiType != LOLaHelper.LOLaApiType.STORE_SECURE_STRING) {
                finish()
            }

            // Either delete-data code clears all stored data before the retry below, which runs
            // for every failure type.
            if (result.code == LOLaResultCode.ERR_NEED_DELETE_DATA.value
                || result.code == LOLaResultCode.RESULT_ERR_NEED_DELETE_DATA.value
            ) {
                AppLogger.d("VtktWebViewActivity refreshAuthTokenResultCallback onFailure: データ破損等によりストレージクリアが必要")
                // ALL Clear
                LOLaHelper.clearAll()
            }

            // リトライを実行
            launch {
                RetryHelper.getRetryObject()?.exec()
            }
        }
    }
}
