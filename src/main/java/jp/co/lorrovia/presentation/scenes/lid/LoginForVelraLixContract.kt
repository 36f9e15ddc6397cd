/*
 * Works like the custom URL scheme contract, but its return destination names the VelraLix
 * point-card flow instead.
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
class LoginForVelraLixContract : ActivityResultContract<Boolean, Boolean>() {

    override fun createIntent(context: Context, input: Boolean): Intent {
        // A new destination is built for each launch and handed to LoginActivity.createIntent
        // together with the unchanged Boolean input.
        val returnDestination =
            ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.VelraLix))
        return LoginActivity.createIntent(
            context,
            input,
            returnDestination
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only RESULT_OK maps to true, and the data in the result intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
