/*
 * Shows one section title as a Groupie data-binding row. The title's hash code serves as the item
 * id, and bind hands the title to the row's textUiModel variable. Equality and hashing follow the
 * title alone, so items with equal titles count as the same.
 */
package app.section

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextUiModelCaptionBinding
import jp.co.lorrovia.presentation.view.TextUiModel

class SectionBindableItem(
    val title: TextUiModel
) : com.xwray.groupie.databinding.BindableItem<TextUiModelCaptionBinding>(title.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.list_item_section_title

    override fun bind(viewBinding: TextUiModelCaptionBinding, position: Int) {
        viewBinding.textUiModel = title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SectionBindableItem) {
            return false
        }

        if (title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = title.hashCode()

    override fun toString(): String =
            "SectionBindableItem(title=$title)"
}
