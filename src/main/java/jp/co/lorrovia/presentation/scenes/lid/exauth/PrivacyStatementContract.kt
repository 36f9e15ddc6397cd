/*
 * An activity result contract that opens PrivacyStatementActivity without input. On RESULT_OK it
 * returns the "TOKEN" string extra; any other result code returns null.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PrivacyStatementContract : ActivityResultContract<Unit, String?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, PrivacyStatementActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String? = when (resultCode) {
        // A missing intent or extra also yields null, so null alone does not show the screen was
        // cancelled.
        Activity.RESULT_OK -> intent?.getStringExtra("TOKEN")
        else -> null
    }
}
