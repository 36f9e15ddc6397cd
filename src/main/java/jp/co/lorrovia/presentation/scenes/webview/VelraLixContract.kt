/*
 * Builds the WebViewActivity intent for the credit card settings screen from
 * WebViewActivity.bundleForFaScreen. It adds a click-and-collect group id when one is given and
 * treats RESULT_OK as success.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class VelraLixContract : ActivityResultContract<CreditCardSettingsForVelraLixWebViewParams, Boolean>() {
    override fun createIntent(context: Context, input: CreditCardSettingsForVelraLixWebViewParams): Intent {
        return Intent(context, WebViewActivity::class.java)
            .putExtras(
                WebViewActivity.bundleForFaScreen(
                    url = input.url,
                    title = input.title,
                    authToken = input.authToken,
                    faScreenName = input.faScreenName
                ).apply {
                    // A null group id is skipped, so the key is absent from the bundle rather than
                    // mapped to null.
                    if (input.groupId != null) {
                        putString("CLICK_AND_COLLECT_GROUP_ID", input.groupId)
                    }
                }
            )
    }

    /**
     * Only the result code decides the outcome; the returned intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = (resultCode == Activity.RESULT_OK)
}
