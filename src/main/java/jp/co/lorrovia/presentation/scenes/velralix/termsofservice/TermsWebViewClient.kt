/*
 * Drives the terms fragment's progress bar and error display from WebView page events.
 * onPageStarted shows the progress bar, and onReceivedError sets the fragment's hasLoadError flag
 * for main-frame errors whose description is not ignored. onPageFinished hides the progress bar
 * and, if the flag is set, hides the WebView and shows a dialog. Nothing here clears the flag, so
 * once it is true every later page finish also shows the dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.co.lorrovia.presentation.scenes.webview.ExternalLinkWebViewClient

/**
 * 取満予約　利用規約のWebViewクライアント<br>
 *
 * ・コンテンツのロード完了時にエラーの有無を判定し、エラー表示を行う。<br>
 */
class TermsWebViewClient(private val fragment: VelraLixTermsOfServiceFragment) : WebViewClient() {

    /**
     * ページの読み込みが完了した時に呼び出されるコールバック<br>
     *
     * 主に読み込み失敗時の制御処理を行う。<br>
     *
     * @param view WebView
     * @param url 完了したURL
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // The bar is hidden whether the load succeeded or failed.
        fragment.binding.progressBar.visibility = View.GONE

        // The dialog depends on the flag that onReceivedError set for the same fragment.
        if (fragment.hasLoadError) {
            // INVISIBLE keeps the WebView's layout space, unlike GONE, so the screen layout does
            // not shift.
            fragment.binding.webView.visibility = View.INVISIBLE
            fragment.showSimpleDialog()
        }
    }

    /**
     * ページがロードされ始めた時に呼び出されるコールバック。<br>
     *
     * @param view WebView
     * @param url 開始したURL
     * @param favicon ファビコン
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        fragment.binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * WebViewでコンテンツのロードに失敗した場合にコールされるコールバック.
     *
     * @param webView WebView
     * @param request request
     * @param error error
     */
    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors from subresources such as images or scripts never set the flag; only a main-frame
        // error does, and only if its description text is not an exact match in IGNORED_ERRORS.
        super.onReceivedError(webView, request, error)

        // エラー説明が無視するエラーのリストに含まれていない場合
        if (!ExternalLinkWebViewClient.IGNORED_ERRORS.contains(error.description.toString())) {
            // エラーがメインフレームの場合
            if (request.isForMainFrame) {
                // WebViewでコンテンツのロードに失敗
                fragment.hasLoadError = true
            }
        }
    }
}
