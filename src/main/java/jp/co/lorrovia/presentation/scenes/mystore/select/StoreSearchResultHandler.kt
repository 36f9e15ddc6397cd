/*
 * Ends the screen when the other-store button is tapped. It logs the event, then returns RESULT_OK
 * with a StoreSearchAction extra and finishes the activity.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import android.app.Activity
import android.content.Intent

class StoreSearchResultHandler (private val fragment: MyStoreSelectFragment):(Unit) ->Unit {
    override fun invoke(unit: Unit) {
        fragment.logFirebaseEventWithBuilder("select_content", OtherStoreButtonEventLogger)
        // When the fragment is detached, activity is null and only the log happens.
        fragment.activity?.apply {
            val intent = Intent()
                .putExtra("RESULT_USER_ACTION", MyStoreSelectUserAction.StoreSearchAction)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
