/*
 * Groupie list item that binds a single TextUiModel into a text layout. Its id, equality and hash
 * all come from that text, so two items with equal text count as the same row.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextUiBinding
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Show a date, time text
 *
 * @property text TextUiModel より表示する文字列指定
 */
class VelraLixCartFormDateTimeTextBindableItem(
    val text: TextUiModel,
) : BindableItem<TextUiBinding>(text.hashCode().toLong()) {

    /**
     * Builds the TextUiModel from a string resource id and its format arguments.
     */
    constructor(resId: Int, vararg formatArgs: String) : this(text = TextUiModel(resId, formatArgs))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraLixCartFormDateTimeTextBindableItem) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "VelraLixCartFormDateTimeTextBindableItem(text=$text)"
    }

    override fun getLayout(): Int {
        return R.layout.list_item_click_and_collect_cart_form_date_time_text
    }

    override fun bind(binding: TextUiBinding, position: Int) {
        binding.text = text
    }
}
