/*
 * Launches WebViewActivity for point card registration. The intent carries the URL built from
 * params.rtu, a localized title, the token and the history-button flag. The returned result code
 * and extra are read back as a pair of booleans.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.co.lorrovia.android.R

class BrateTecRegisterContract : ActivityResultContract<BrateTecRegisterWebViewParams, Pair<Boolean, Boolean>>() {

    override fun createIntent(context: Context, params: BrateTecRegisterWebViewParams): Intent {
        return Intent(context, WebViewActivity::class.java)
            .putExtra("URL", params.rtu.buildLoginUri().toString())
            .putExtra("TITLE", context.getString(R.string.home_point_card_register_title))
            .putExtra("PONTA_CARD_TOKEN", params.token)
            .putExtra("IS_HISTORY_BUTTON_ENABLED", true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Boolean> {
        // first is true only when the result code is exactly 1. second is true only when an intent
        // comes back with the registration-completed extra set to true.
        return Pair(
            /* first = */ (resultCode == 1),
            /* second = */ (intent != null && intent.getBooleanExtra("KEY_POINT_CARD_REGISTRATION_COMPLETED", false))
        )
    }
}
