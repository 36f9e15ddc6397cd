/*
 * Renders a system-error message as one Groupie list row by binding the held TextUiModel into the
 * error layout.
 */
package jp.co.lorrovia.presentation.scenes.mybox

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextUiBinding
import jp.co.lorrovia.presentation.view.TextUiModel

data class MyBoxSystemErrorBindableItem(
    val uiModel: TextUiModel
) :
    BindableItem<TextUiBinding>(-1L) {

    override fun getLayout(): Int =
        R.layout.list_item_my_box_system_error

    override fun bind(viewBinding: TextUiBinding, position: Int) {
        viewBinding.text = uiModel
    }

}
