/*
 * Routes WebView navigation: http and https links stay in the WebView, while any other scheme is
 * turned into an intent and handed to another app. Load errors are written to the Crashlytics log.
 * Both shouldOverrideUrlLoading overloads are final and funnel into openExternalScheme, so
 * subclasses can change the routing only there.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import annotations.Overridable
import annotations.PermissionRequirement
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * `http` で始まらないスキームの URL を外部アプリで開くようにするための [WebViewClient] です。
 */
open class ExternalLinkWebViewClient(private val activity: Activity?) : WebViewClient() {
    companion object {
        val IGNORED_ERRORS = listOf(
            "net::ERR_NAME_NOT_RESOLVED",
            "net::ERR_TUNNEL_CONNECTION_FAILED"
        )
    }

    @PermissionRequirement
    final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return openExternalScheme(view, request.url)
    }

    @Suppress("OverridingDeprecatedMember")
    final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return openExternalScheme(view, Uri.parse(url))
    }

    @Overridable
    open fun openExternalScheme(view: WebView, uri: Uri): Boolean {
        // スキームがない場合は WebView 内で読み込む
        if (uri.scheme?.startsWith("http") == false) {
            try {
                // With URI_INTENT_SCHEME, an intent: URI is parsed into the intent it describes.
                // Other schemes such as tel: or mailto: become an ACTION_VIEW intent on that data.
                val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                // Clearing the component and selector keeps a parsed intent: URI from naming an
                // exact activity, so the target is resolved through other apps' intent filters.
                intent.component = null
                intent.selector = null
                // With a null activity nothing starts, yet the method still returns true, so the
                // WebView does not load the URL either.
                activity?.startActivity(intent)
            } catch (ignored: Exception) {
                // URI が不正な場合や対応するアプリがない場合は何もしない
            }
            return true
        }
        return false
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        // This overload fires for subresource failures too, so each failing request adds one line
        // to the Crashlytics log.
        super.onReceivedError(webView, request, error)

        val log = "on received error errorCode=%s, request=%s, description=%s".format(
            error.errorCode,
            request.url.toString() ?: "",
            error.description.toString() ?: ""
        )

        FirebaseCrashlytics.getInstance().log(log)
    }
}
