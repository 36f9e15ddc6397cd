/*
 * Launches LoginActivity on its point card screen and returns a pair: whether it ended with
 * RESULT_OK, and the registered flag it was launched with. The flag is kept in this contract
 * instance between createIntent and parseResult. So parseResult reports the value from the most
 * recent launch of that instance.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2

class PointCardSelectContract : ActivityResultContract<PointCardSelectParams, Pair<Boolean,Boolean>>() {
    /**
     * Defaults to false, which parseResult returns if no intent was created.
     */
    private var pointCardRegistered: Boolean = false
    override fun createIntent(context: Context, input: PointCardSelectParams): Intent {
        pointCardRegistered = input.isRegistered
        return Intent(context, LoginActivity::class.java)
            .putExtra("EXTRA_NAVIGATE_TO_POINT_CARD", true)
            .putExtra("ARGS_KEY_MODE_MODAL", input.isModal)
            .putExtra("ARGS_KEY_POINT_CARD_REGISTERED", pointCardRegistered)
            .putExtra("EXTRA_DESTINATION_FROM_EVENT_COUPON", ReturnDestination(TransitionFlowType.PointCardViaWebView(TransitionFlowType2.VelraLixProducts)))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Boolean> {
        return Pair((resultCode == Activity.RESULT_OK), pointCardRegistered)
    }
}
