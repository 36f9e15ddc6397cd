/*
 * Shows a retry row after loading failed. The error text is wrapped in a model whose defaults show
 * the retry button and hide the progress, and a tap anywhere on the container calls the retry
 * callback.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxListBinding
import jp.co.lorrovia.presentation.view.TextUiModel

class MyBoxBrateTecErrorBindableItem(
        error: TextUiModel,
        val onRetryButtonClick: () -> Unit,
) : MyBoxBindableItem<MyBoxListBinding>() {

    /**
     * It is a var, so the shown state can be replaced, and a change appears only on the next bind.
     */
    var uiModel = MyBoxBrateTecErrorUiModel(error = error)

    override fun getLayout(): Int = R.layout.list_item_my_box_ponta_card_error

    override fun bind(binding: MyBoxListBinding, position: Int) {
        binding.listItem = uiModel
        binding.container.setOnClickListener {
            onRetryButtonClick()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBoxBrateTecErrorBindableItem) return false

        if (uiModel != other.uiModel) return false
        if (onRetryButtonClick != other.onRetryButtonClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + onRetryButtonClick.hashCode()
        return result
    }

    override fun toString(): String =
            "MyBoxBrateTecErrorBindableItem(uiModel=$uiModel, onRetryButtonClick=$onRetryButtonClick)"
}
