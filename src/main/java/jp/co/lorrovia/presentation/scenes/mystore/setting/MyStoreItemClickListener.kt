/*
 * Routes a click on a store row to one of the owning MyStoreListItem's two callbacks, chosen by
 * the kind fixed at construction.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import android.view.View

class MyStoreItemClickListener(
    val owner: MyStoreListItem,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind 0 unregisters the store, any other kind opens its detail
        when (kind) { 
            0 -> { 
                // Unregistering gets only the shop code, while detail gets the whole MyStore.
                owner.onUnregisterMyStoreClicked.invoke(owner.myStore.shopCode)
            }
            else -> { 
                owner.onDetailClicked.invoke(owner.myStore)
            }
        }
    }
}
