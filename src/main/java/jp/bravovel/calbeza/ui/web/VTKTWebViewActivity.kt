/*
 * Base activity for the VTKT WebView: onCreate sets the layout and swallows back presses,
 * settingWebView binds the WebView and its client, and the two load methods then build and open
 * the get or remove URL. VTKTWebViewClientBase funnels both overloads of each WebView callback
 * into abstract hooks for subclasses. Coroutines launched from the activity run on the main
 * dispatcher.
 */
package jp.bravovel.calbeza.ui.web

import android.content.res.AssetManager
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import annotations.PermissionRequirement
import annotations.WebViewSetting
import logging.AppLogger
import java.net.URLEncoder
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.core.LOLaResultCode
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.LOLaHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * VTKT取得・削除用Webビュー
 */
open class VTKTWebViewActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var webView: WebView

    private val job = Job()

    fun loadURLForGetVTKT(accessTokenUrl: String?) {
        AppLogger.d("loadURLForGetVTKT")
        val encodeGererateUrl: String = URLEncoder.encode(
            getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola), "UTF-8"
        )

        webView.loadUrl(accessTokenUrl + "&ccalg=true&permission=true&done=" + encodeGererateUrl)
    }

    /**
     * Opens the delete-redirect page with the encoded delete URL as its targeturl parameter; like
     * the get method, it needs settingWebView to have run first.
     */
    fun loadURLForRemoveVTKT() {
        AppLogger.d("loadURLForGetVTKT")
        val encodeGererateUrl: String = URLEncoder.encode(
            getString(R.string.jp_bravovel_calbeza_redirect_lola_delete_url), "UTF-8"
        )
        webView.loadUrl(
            getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola_delete) +
                    "?targeturl=" + encodeGererateUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.jp_bravovel_calbeza_activity_vtkt_webview)

        findViewById<RelativeLayout>(R.id.progress_layout).visible()

        // An enabled callback with an empty body consumes every back press, so the page closes
        // only through finish calls.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 戻る操作を無効にする
            }
        })
    }

    abstract class VTKTWebViewClientBase : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            AppLogger.d("WebViewClient shouldOverrideUrlLoading url_$url")
            // When hookUrl returns true, the WebView does not load the URL itself.
            return hookUrl(url)
        }

        @PermissionRequirement
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            AppLogger.d("WebViewClient shouldOverrideUrlLoading url_" + request?.url)
            // With a null request, request?.url.toString() yields the string "null" rather than
            // null, so hookUrl gets a non-null value.
            return hookUrl(request?.url.toString())
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            AppLogger.d("WebViewClient onPageFinished url_$url")
            pageFinished()
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            AppLogger.d("WebViewClient onReceivedError description_$description")
            // Both error overloads share this no-argument hook, so the error details go no further
            // than the log.
            handleError()
        }

        @PermissionRequirement
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            AppLogger.d("WebViewClient onReceivedError description_" + error?.description)
            handleError()
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            AppLogger.d("WebViewClient onReceivedSslError")
            // The handler is passed on so the subclass chooses whether to proceed or cancel.
            handleError(handler)
        }

        abstract fun hookUrl(url: String?): Boolean

        abstract fun handleError(handler: SslErrorHandler?)

        abstract fun handleError()

        abstract fun pageFinished()
    }

    /**
     * 保存データを消去し、再ログインを要求する
     */
    fun requestReLogin() {
        // Stored data is cleared before the login navigation callback, if one is set, receives
        // NEED_RE_LOGIN.
        LOLaHelper.clearAll()
        LOLaHelper.loginNavigationCallback?.onFailure(LOLaResultCode.NEED_RE_LOGIN.value)
    }

    /**
     * The parameter type is fully qualified because this package declares its own WebViewClient
     * interface.
     */
    @WebViewSetting
    fun settingWebView(webViewClient: android.webkit.WebViewClient) {
        // Must run after setContentView and before either load method, since reading the lateinit
        // webView before it is set throws.
        webView = findViewById(R.id.vtktWebView)

        with(webView) {
            settings.javaScriptEnabled = true
            this.webViewClient = webViewClient
        }
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
