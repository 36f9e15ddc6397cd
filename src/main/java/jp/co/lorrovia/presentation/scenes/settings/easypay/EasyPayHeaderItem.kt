/*
 * A Groupie list row that shows a section title, passed in as a string resource id, in the easypay
 * list header layout.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextBinding
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem

class EasyPayHeaderItem(
        @StringRes private val titleRes: Int
) : BindableItem<ViewDataBinding>() {
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast throws ClassCastException if the layout's generated binding is not TextBinding,
        // so the layout and the binding type must change together.
        viewBinding as TextBinding
        viewBinding.setTextUiModel(TextUiModel(titleRes))
    }

    override fun getLayout(): Int = R.layout.item_easypay_setting_list_header

    companion object
}
