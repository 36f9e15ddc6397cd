/*
 * A link callback for the splash activity that opens the URL and always returns true to report it
 * handled.
 */
package jp.co.lorrovia.presentation.scenes.splash

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

internal class WebLinkHandler(private val activity: SplashActivity) : (String) -> Boolean {
    override fun invoke(linkUrl: String): Boolean {
        // When the intent asks to keep the stack, WebViewActivity is started on top and nothing is
        // finished. Otherwise the URL goes through SplashActivity.startMainWithUrl.
        if (activity.intent.getBooleanExtra("keep_activity_stack_for_internal", false)) {
            // 内部遷移する場合は、このActivityをキープしておくために、WebViewActivityを直接呼び出す
            Intent(activity, WebViewActivity::class.java).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                putExtra("URL", linkUrl)
            }.also {
                activity.startActivity(it)
            }
        } else {
            SplashActivity.startMainWithUrl(activity, linkUrl)
        }
        return true
    }
}
