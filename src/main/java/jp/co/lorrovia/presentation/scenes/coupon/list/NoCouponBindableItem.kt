/*
 * List item that binds one TextUiModel label into list_item_no_coupon, with its Groupie id fixed
 * at 4.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextUiModelLabelBinding
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem

data class NoCouponBindableItem(
    private val label: TextUiModel
) : BindableItem<ViewDataBinding>(4) {

    /**
     * Wraps a string resource id in a TextUiModel.
     */
    constructor(@StringRes resId: Int) : this(TextUiModel(resId))

    override fun getLayout() = R.layout.list_item_no_coupon

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The layout's binding must be a TextUiModelLabelBinding, or this cast throws
        // ClassCastException.
        binding as TextUiModelLabelBinding
        binding.textUiModel = label
    }
}
