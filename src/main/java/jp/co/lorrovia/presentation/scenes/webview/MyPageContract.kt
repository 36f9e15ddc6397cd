/*
 * Activity result contract that opens WebViewActivity on the login URI for the my-page
 * destination. It passes the TorteBex token and a title, and reports back only whether the
 * activity finished with RESULT_OK.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination

class MyPageContract : ActivityResultContract<TorteBex, Boolean>() {

    override fun createIntent(context: Context, input: TorteBex): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        // Each putExtra returns the same Intent, so the chain returns one intent carrying all four
        // extras.
        return intent.putExtra("URL", LoginDestination.buildLoginUri(LoginDestination.MY_PAGE).toString())
            .putExtra("TITLE", context.getString(R.string.settings_label_member_edit))
            .putExtra("PONTA_CARD_TOKEN", input)
            .putExtra("IS_HISTORY_BUTTON_ENABLED", true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
