package jp.bravovel.calbeza.ui.web

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Hookイベントの定義
 */
interface WebViewClient {
    /**
     * イベント処理
     *
     * @param view WebView
     * @param url String
     * @return Boolean
     */
    fun onEvent(view: WebView?, url: String?): Boolean

    /**
     * ロード完了
     *
     * @param view WebView
     * @param url String
     */
    fun onPageFinished(view: WebView?, url: String?)

    /**
     * ロード開始
     *
     * @param view WebView
     * @param url String
     * @param favicon Bitmap
     */
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    /**
     * エラー処理
     *
     * @param view   WebView
     * @param description エラー内容
     * @param errorCode  エラーコード
     * @param url   URL
     */
    fun onReceivedError(view: WebView?, errorCode: Int, description: String, url: String)
}
