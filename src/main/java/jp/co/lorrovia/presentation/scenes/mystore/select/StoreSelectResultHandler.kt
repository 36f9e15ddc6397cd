package jp.co.lorrovia.presentation.scenes.mystore.select

import android.app.Activity
import android.content.Intent
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo

class StoreSelectResultHandler (private val fragment: MyStoreSelectFragment):(MyStore) ->Unit {
    override fun invoke(myStore: MyStore) {
        fragment.logFirebaseEventWithBuilder("select_content", SelectButtonEventLogger)
        // The event above is always logged, but if the fragment has no activity, no result is set
        // and nothing finishes.
        fragment.activity?.apply {
            val intent = Intent()
                .putExtra("RESULT_USER_ACTION", MyStoreSelectUserAction.StoreSelectAction(myStore))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A store chosen on the store detail web page. Like a store from the list, the choice is
     * logged and returned as the activity result.
     */
    fun onStoreSelected(storeInfo: StoreInfo) {
        fragment.logFirebaseEventWithBuilder("select_content", SelectButtonEventLogger)
        fragment.activity?.apply {
            val intent = Intent()
                .putExtra("RESULT_USER_ACTION", MyStoreSelectUserAction.StoreSelectFromWebAction(storeInfo))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
