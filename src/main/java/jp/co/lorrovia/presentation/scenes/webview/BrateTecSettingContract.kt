/*
 * Opens WebViewActivity on the fixed point card setting destination, with the setting title, the
 * token from the params and the history button enabled. The params carry no destination of their
 * own, so the URL is always the same. The result maps Activity.RESULT_OK to the first boolean and
 * the registration-completed extra to the second.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination

class BrateTecSettingContract : ActivityResultContract<BrateTecSettingWebViewParams, Pair<Boolean, Boolean>>() {

    override fun createIntent(context: Context, params: BrateTecSettingWebViewParams): Intent {
        val token = params.token
        return Intent(context, WebViewActivity::class.java)
            .putExtra("URL", LoginDestination.PONTA_CARD_SETTING.buildLoginUri().toString())
            .putExtra("TITLE", context.getString(R.string.settings_member_card_setting_title))
            .putExtra("PONTA_CARD_TOKEN", token)
            .putExtra("IS_HISTORY_BUTTON_ENABLED", true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Boolean> {
        // A null intent, as when the activity finishes without setting data, makes the second
        // value false.
        return Pair(
            /* first = */ (resultCode == Activity.RESULT_OK),
            /* second = */ intent?.getBooleanExtra("KEY_POINT_CARD_REGISTRATION_COMPLETED", false) ?: false
        )
    }
}
