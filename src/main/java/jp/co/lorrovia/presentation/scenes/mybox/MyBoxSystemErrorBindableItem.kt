package jp.co.lorrovia.presentation.scenes.mybox

import bindable.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextUiBinding
import jp.co.lorrovia.presentation.view.TextUiModel

data class MyBoxSystemErrorBindableItem(
    val uiModel: TextUiModel
) :
    BindableItem<MyBoxSystemErrorBindableItem, TextUiBinding>(-1L) {

    override fun getLayoutId(): Int =
        R.layout.list_item_my_box_system_error

    override fun bind(viewBinding: TextUiBinding, position: Int) {
        viewBinding.uiModel = uiModel
    }

}
