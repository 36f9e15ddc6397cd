/*
 * A Groupie list item that inflates the my-store button layout and passes every tap on its button
 * to onClicked as Unit.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ButtonBinding as ListItemVelraLixMyStoreButtonBinding

class MyStoreButtonAdapter(
    val onClicked: (Unit) -> Unit,
) : BindableItem<ListItemVelraLixMyStoreButtonBinding>() {

    override fun getLayout(): Int {
        return R.layout.list_item_click_and_collect_my_store_button
    }

    override fun bind(viewBinding: ListItemVelraLixMyStoreButtonBinding, position: Int) {
        // Each bind sets a new listener, which replaces the one left from an earlier binding of
        // the reused view.
        viewBinding.button.setOnClickListener {
            onClicked(Unit)
        }
    }
}
