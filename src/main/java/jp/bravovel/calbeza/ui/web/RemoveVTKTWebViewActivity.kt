/*
 * Loads the VTKT removal page and reports completion to LOLaHelper.logoutNavigationCallback.
 * Completion is reported either when the delete redirect URL is hooked or when a page finishes
 * loading, whichever comes first, and the screen closes after the page finishes.
 */
package jp.bravovel.calbeza.ui.web

import android.os.Bundle
import android.webkit.SslErrorHandler
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.helper.LOLaHelper

class RemoveVTKTWebViewActivity : jp.bravovel.calbeza.ui.web.VTKTWebViewActivity() {

    private fun createWebViewClient(): VTKTWebViewClientBase {
        return object : VTKTWebViewClientBase() {
            /**
             * Guards onFinish so it fires at most once per client, because both hookUrl and
             * pageFinished can report completion.
             */
            var isAlreadyNotified = false

            private fun notifyCompletedToAppIfNeeded() {
                if (!isAlreadyNotified) {
                    AppLogger.d("WebViewClient notifyCompletedToAppIfNeeded")
                    isAlreadyNotified = true
                    LOLaHelper.logoutNavigationCallback?.onFinish()
                }
            }

            override fun hookUrl(url: String?): Boolean {
                if (url == null) {
                    return false
                }

                if (url.contains(getString(R.string.jp_bravovel_calbeza_redirect_lola_delete_url))) {
                    AppLogger.d("WebViewClient hooked RedirectUrl")
                    notifyCompletedToAppIfNeeded()
                    return true
                }
                return false
            }

            override fun handleError(handler: SslErrorHandler?) {
                handler?.cancel()
            }

            override fun handleError() {
            }

            /**
             * Completion is reported even when the redirect URL was never seen, so the app is
             * always notified before the screen closes.
             */
            override fun pageFinished() {
                notifyCompletedToAppIfNeeded()
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settingWebView(createWebViewClient())
        loadURLForRemoveVTKT()
    }
}
