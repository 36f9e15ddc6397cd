/*
 * Activity result contract for store selection. It opens WebViewActivity on the URI built from the
 * detail page request, with the content title shown. It returns whether the result was RESULT_OK,
 * paired with any selected store URI.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreDetailPageRequest

class StoreSelectContract : ActivityResultContract<ZenrinSearchStoreDetailPageRequest, Pair<Boolean, Uri?>>() {

    override fun createIntent(context: Context, input: ZenrinSearchStoreDetailPageRequest): Intent {
        val uri = input.buildUri()
        return Intent(context, WebViewActivity::class.java)
            .putExtra("URL", uri.toString())
            .putExtra("SHOW_CONTENT_TITLE", true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // The URI is read even when the result code is not RESULT_OK. A null intent or a missing
        // extra gives null.
        val selectedStoreUri = intent?.let {
            IntentCompat.getParcelableExtra(it, "KEY_CLICK_AND_COLLECT_STORE_SELECTED", Uri::class.java)
        }
        return (resultCode == Activity.RESULT_OK) to selectedStoreUri
    }
}
