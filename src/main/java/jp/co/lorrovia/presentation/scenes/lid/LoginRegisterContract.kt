/*
 * Launches LoginActivity in register mode and reports whether it finished with RESULT_OK. The
 * intent always asks to navigate to register and passes the modal and from-settings flags from the
 * params. It also fixes the return destination to PointCardViaNative with the Setting flow.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2

class LoginRegisterContract : ActivityResultContract<RegisterParams, Boolean>() {
    override fun createIntent(context: Context, params: RegisterParams): Intent {
        return Intent(context, LoginActivity::class.java)
            .putExtra("NAVIGATE_TO_REGISTER", true)
            .putExtra("ARGS_KEY_MODE_MODAL", params.isModal)
            .putExtra("ARGS_KEY_IS_FROM_SETTINGS", params.isFromSettings)
            .putExtra("EXTRA_DESTINATION_FROM_EVENT_COUPON", ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.Setting)))
    }
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code, including a cancel, maps to false; the returned intent is
        // ignored.
        return resultCode == Activity.RESULT_OK
    }
}
