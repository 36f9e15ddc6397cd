/*
 * Launches the login screen for a result and tells it where to go afterwards: the point-card flow
 * reached through the custom URL scheme. The Boolean input is passed unchanged to
 * LoginActivity.createIntent, and the Boolean output is true only for RESULT_OK.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2

/**
 * ログイン処理用のStartActivityForResultContract
 * 処理結果（ログイン成功）を返す
 */
class LoginForCustomUrlSchemeContract : ActivityResultContract<Boolean, Boolean>() {

    override fun createIntent(context: Context, input: Boolean): Intent {
        val returnDestination =
            ReturnDestination(
                TransitionFlowType.PointCardViaNative(
                    TransitionFlowType2.CustomUrlScheme
                )
            )
        return LoginActivity.createIntent(
            context,
            input,
            returnDestination
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code, cancellation included, yields false, and the returned intent is
        // not read.
        return resultCode == Activity.RESULT_OK
    }
}
