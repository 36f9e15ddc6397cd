/*
 * Activity result contract that launches SelfPayShoppingActivity for a chosen SelfPayableStore and
 * turns the activity's result code into a Boolean.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.model.SelfPayableStore

class SelfPayShoppingContract: ActivityResultContract<SelfPayableStore, Boolean>() {

    override fun createIntent(
        context: Context,
        input: SelfPayableStore
    ): Intent {
        val dst = Intent(context, jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingActivity::class.java).apply {
            // The store travels under the extra key "a", so the activity side has to read that
            // same key.
            putExtra("a", input)
        }
        return dst
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only code 500, set by CloseWithResultOkLambda, gives true; RESULT_CANCELED from
        // CloseWithResultCanceledLambda or a back press gives false.
        return resultCode == 500
    }
}
