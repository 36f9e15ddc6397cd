/*
 * Shows one selectable pickup time row. It styles the time and unit text from the UiModel's style
 * resources and forwards taps to onClicked.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartItemBinding5 as ListItemVelraLixCartFormTimeBinding

/**
 * The value passed is uiModel's hash. VelraLixCartFormTimeUiModel derives it from time
 * alone, so items with the same time text share it.
 */
class VelraLixCartFormTimeBindableItem(
    private val uiModel: VelraLixCartFormTimeUiModel,
    val onClicked: (() -> Unit)
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(uiModel.hashCode().toLong()) {

    /**
     * Equality compares the whole uiModel, while the item id uses only its time hash. So two slots
     * with the same time share an identity but differ in content if, say, their background
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VelraLixCartFormTimeBindableItem

        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    /**
     * Always returns a non-null payload, so a changed item is rebound in place instead of getting
     * the default change animation.
     */
    override fun getChangePayload(newItem: com.xwray.groupie.Item<*>): Any? {
        return true
    }
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_form_time

    override fun bind(binding: ViewDataBinding, position: Int) {
        val viewBinding = binding as ListItemVelraLixCartFormTimeBinding

        TextViewCompat.setTextAppearance(viewBinding.time, uiModel.timeStyleResId)

        TextViewCompat.setTextAppearance(viewBinding.timeUnit, uiModel.timeUnitStyleResId)

        viewBinding.viewModel = uiModel

        viewBinding.root.setOnClickListener {
            onClicked()
        }
    }
}
