package jp.co.lorrovia.presentation.scenes.mystore.select

import android.app.Activity
import android.content.Intent
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore

class StoreSelectResultHandler (private val fragment: MyStoreSelectFragment):(MyStore) ->Unit {
    override fun invoke(myStore: MyStore) {
        fragment.logEvent("select_content", SelectButtonEventLogger)
        // The event above is always logged, but if the fragment has no activity, no result is set
        // and nothing finishes.
        fragment.activity?.apply {
            val intent = Intent()
                .putExtra("RESULT_USER_ACTION", MyStoreSelectUserAction.StoreSelectAction(myStore))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
