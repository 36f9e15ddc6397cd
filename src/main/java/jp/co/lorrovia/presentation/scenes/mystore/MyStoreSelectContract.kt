/*
 * Launches MyStoreActivity with the product group and my store list as extras, and turns its
 * result into a pair of the returned user action and whether the result code was RESULT_OK.
 */
package jp.co.lorrovia.presentation.scenes.mystore

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectUserAction

class MyStoreSelectContract : ActivityResultContract<MyStoreSelectParam, Pair<MyStoreSelectUserAction?, Boolean>>() {

    override fun createIntent(context: Context, input: MyStoreSelectParam): Intent {
        return Intent(context, MyStoreActivity::class.java).putExtras(
            bundleOf(
                "PRODUCT_GROUP_ITEM" to input.group,
                "MY_STORE_LIST" to input.myStoreList
            )
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Pair<MyStoreSelectUserAction?, Boolean> {
        val userAction = intent?.let {
            // Null when no intent comes back or it lacks the extra; a plain back press usually
            // yields RESULT_CANCELED with no intent, giving Pair(null, false).
            IntentCompat.getParcelableExtra(it, "RESULT_USER_ACTION", MyStoreSelectUserAction::class.java)
        }
        val isOkResult = (Activity.RESULT_OK == resultCode)
        return Pair(userAction, isOkResult)
    }
}
