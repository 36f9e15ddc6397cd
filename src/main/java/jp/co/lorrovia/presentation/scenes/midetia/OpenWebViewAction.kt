/*
 * Opens the web view screen for a received my-page token. On a supported device it starts
 * WebViewActivity with the token and a flag to show the content title, and otherwise it shows a
 * simple dialog. Nothing happens when the fragment has no activity.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.content.Intent
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

internal class OpenWebViewAction(
    private val fragment: MideTiaFragment
): (MideTiaMyPageToken) -> Unit {

    override fun invoke(token: MideTiaMyPageToken) {
        fragment.activity?.apply {
            when {
                DeviceUtils.isDeviceSupported(this) -> startActivity(Intent(this, WebViewActivity::class.java).apply {
                    putExtra("RECEIPT_STAMP_MY_PAGE_TOKEN", token)
                    putExtra("SHOW_CONTENT_TITLE", true)
                })
                else -> fragment.showSimpleDialog()
            }
        }
    }
}
