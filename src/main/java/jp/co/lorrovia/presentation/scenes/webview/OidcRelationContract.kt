/*
 * Opens WebViewActivity with no URL or title extras, only the OIDC relation token from
 * dAccountConnect, and with the history and back buttons turned off. It reports success as a
 * boolean.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class OidcRelationContract : ActivityResultContract<DAccountLoginWebViewParams, Boolean>() {

    override fun createIntent(context: Context, input: DAccountLoginWebViewParams): Intent {
        return Intent(context, WebViewActivity::class.java)
            .putExtra("IS_HISTORY_BUTTON_ENABLED", false)
            .putExtra("IS_BACK_BUTTON_ENABLED", false)
            .putExtra("OIDC_RELATION_TOKEN", input.dAccountConnect)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The returned intent is ignored. A cancel or any code other than RESULT_OK gives false.
        return (resultCode == Activity.RESULT_OK)
    }
}
