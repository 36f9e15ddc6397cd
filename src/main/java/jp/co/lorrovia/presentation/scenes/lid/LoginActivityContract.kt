/*
 * Describes how to launch the login screen for a result. The input flags travel as intent extras,
 * and the launcher gets true only when that screen finishes with RESULT_OK.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class LoginActivityContract : ActivityResultContract<LoginParams, Boolean>() {

    override fun createIntent(context: Context, input: LoginParams): Intent {
        // NAVIGATE_TO_LOGIN is always set to true here, while the modal and settings flags are
        // copied from the LoginParams input.
        return Intent(context, LoginActivity::class.java).putExtra(
            "NAVIGATE_TO_LOGIN",
            true
        ).putExtra("ARGS_KEY_MODE_MODAL", input.isModal)
            .putExtra("ARGS_KEY_IS_FROM_SETTINGS", input.isFromSettings)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
