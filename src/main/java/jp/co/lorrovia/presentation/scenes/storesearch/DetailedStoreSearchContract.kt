/*
 * Connects to the detailed store search screen through the Activity Result API. Launching passes
 * the current StoreSearchConditions as the Serializable extra "a", and the screen's result is read
 * back from that same key.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchActivity
import store.search.StoreSearchConditions

class DetailedStoreSearchContract : ActivityResultContract<StoreSearchConditions, StoreSearchConditions?>() {
    override fun createIntent(context: Context, input: StoreSearchConditions): Intent {
        return Intent(context, DetailedStoreSearchActivity::class.java).also { intent ->
            intent.putExtra("a", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): StoreSearchConditions? {
        // A cancelled screen, or one that finishes without data, yields null, so callers must
        // treat null as no change.
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("a", StoreSearchConditions::class.java)
        } else {
            intent.getSerializableExtra("a") as? StoreSearchConditions
        }
    }
}
