/*
 * Opens WebViewActivity on the cancel-membership destination with its settings title, the token
 * and the history button enabled. It reports the outcome as a single boolean.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination

class CancelLidMembershipContract : ActivityResultContract<CancelLidMembershipWebViewParams, Boolean>() {

    override fun createIntent(context: Context, params: CancelLidMembershipWebViewParams): Intent {
        val token = params.token
        return Intent(context, WebViewActivity::class.java)
            .putExtra("URL", LoginDestination.CANCEL_LID_MEMBERSHIP.buildLoginUri().toString())
            .putExtra("TITLE", context.getString(R.string.settings_label_cancel_lid_membership))
            .putExtra("PONTA_CARD_TOKEN", token)
            .putExtra("IS_HISTORY_BUTTON_ENABLED", true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Success means result code 2 exactly. RESULT_OK (-1) and RESULT_CANCELED (0) both give
        // false, and the returned intent is never read.
        return (resultCode == 2)
    }
}
