/*
 * Wraps a WebView so that load applies the app's settings and installs an Android WebViewClient
 * that forwards page events to the supplied callback object. Page start and finish, both error
 * overloads and URL overrides are logged and then passed on, while a repeated URL reported as a
 * fast double click is swallowed. HTTP auth requests go to the basicAuthInDevelopment extension,
 * and SSL errors always cancel the load. destroy and loadJavaScript act on the same WebView, and
 * every public method is a no-op when the WebView is null.
 */
package jp.bravovel.calbeza.ui.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import annotations.PermissionRequirement

import logging.AppLogger

import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.util.extension.basicAuthInDevelopment
import jp.bravovel.calbeza.util.helper.UiEventHelper

class DefaultWebViewClient(private val webView: WebView?, private val webViewClient: WebViewClient) {
    private fun createWebViewClient(): android.webkit.WebViewClient {
        return object : android.webkit.WebViewClient() {
            /**
             * Holds the last URL passed to the callback, compared to filter repeated taps; a new
             * client, and so a fresh value, is created on every load.
             */
            private var preUrl: String = ""

            /**
             * This is the older overload; both overloads reduce their arguments to code,
             * description and URL and go through handleReceivedError.
             */
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                url: String
            ) {
                AppLogger.d("onReceivedError errorCode=${errorCode} description=${description} url=${url}")

                handleReceivedError(view, errorCode, description, url)
            }

            @PermissionRequirement
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                AppLogger.d("shouldOverrideUrlLoading url=${request?.url}")
                // Because of short-circuiting, isFastDoubleClick is only consulted when the URL
                // equals preUrl; returning true stops the WebView from loading it and skips the
                // callback.
                return if (preUrl == request?.url.toString() && UiEventHelper.isFastDoubleClick()) {
                    true
                } else {
                    // A null request returns false, so the WebView loads normally and preUrl is
                    // left unchanged.
                    request?.let {

                        preUrl = request.url.toString()
                        return handleOverrideUrlLoading(
                            view,
                            request.url.toString()
                        )
                    }
                    return false
                }


            }

            @PermissionRequirement
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                AppLogger.d("onReceivedError errorCode=${error.errorCode} description=${error.description} url=${request.url}")

                handleReceivedError(
                    view,
                    error.errorCode,
                    error.description.toString(),
                    request.url.toString()
                )
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                AppLogger.d("shouldOverrideUrlLoading url=${url}")
                return if (preUrl == url && UiEventHelper.isFastDoubleClick()) {
                    true
                } else {
                    url?.let {

                        preUrl = url
                        return handleOverrideUrlLoading(view, url)
                    }
                    return false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                AppLogger.d("onPageFinished url=${url}")

                // Page events are logged and then forwarded unchanged to the supplied callback.
                webViewClient.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                AppLogger.d("onPageStarted url=${url}")

                webViewClient.onPageStarted(view, url, favicon)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                // The request is handled by basicAuthInDevelopment on the handler, and host and
                // realm are not used.
                handler.basicAuthInDevelopment()
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                AppLogger.d("onReceivedSslError error=${error.primaryError}")

                // Cancelling refuses every certificate error, so the page load stops and never
                // proceeds.
                handler.cancel()
            }
        }
    }

    /**
     * The callback's return value becomes shouldOverrideUrlLoading's result: true means the
     * WebView does not load the URL itself.
     */
    private fun handleOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return webViewClient.onEvent(view, url)
    }

    private fun handleReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        url: String
    ) {
        webViewClient.onReceivedError(
            view,
            errorCode,
            description,
            url
        )
    }

    private fun setCustomWebViewSettings() {
        webView?.let {
            it.settings?.run {
                // The suffix is appended only when it is not already at the end, so repeated load
                // calls do not stack it: "X" becomes "X UA" once and stays so.
                val appSuffix = " ${ApiHelper.getUserAgent()}"
                if (userAgentString?.endsWith(appSuffix) != true) {
                    userAgentString = "$userAgentString$appSuffix"
                }
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                // Any exception from enabling zoom support is discarded and the remaining settings
                // are still applied.
                runCatching {
                    setSupportZoom(true)
                }
                displayZoomControls = false
                javaScriptEnabled = true
                blockNetworkImage = false
            }
        }
    }

    /**
     * Loading is stopped before the chrome client is cleared and the view destroyed; each failing
     * step's exception is discarded.
     */
    fun destroy(activity: Activity? = null) {
        webView?.let {
            runCatching {
                it.stopLoading()
            }

            it.webChromeClient = null

            runCatching {
                activity?.unregisterForContextMenu(it)
                it.destroy()
            }
        }
    }

    fun load(url: String) {
        setCustomWebViewSettings()

        webView?.let {
            // Settings are applied and the client installed before loadUrl, so the first request
            // already carries the user agent suffix.
            it.webViewClient = (createWebViewClient())

            runCatching {
                it.loadUrl(url)
            }
        }
    }

    fun loadJavaScript(script: String) {
        AppLogger.d("loadJavaScript:$script")
        webView?.let {
            runCatching {
                // The null callback means the script's result is discarded.
                it.evaluateJavascript(script, null)
            }
        }
    }

}
