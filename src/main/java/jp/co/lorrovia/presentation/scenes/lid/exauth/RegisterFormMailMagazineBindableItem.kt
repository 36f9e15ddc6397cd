/*
 * A Groupie list row for one mail magazine. Its stable id is the hash of the item id, and a null
 * id uses the empty string's hash. bind shows the checked state and name. Check changes and info
 * taps are reported through the two callbacks instead of changing this item.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ExauthCheckBinding

/**
 * メールマガジン選択リスト用データ
 */
class RegisterFormMailMagazineBindableItem(
    val mailMagazine: CheckableMailMagazine,
    val onChecked: (CheckableMailMagazine) -> Unit,
    val onInfoIconClicked: (View, String) -> Unit,
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(((mailMagazine.item.id ?: "").hashCode()).toLong()) {

    override fun getLayout(): Int = R.layout.list_item_register_form_mailmagazine

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as ExauthCheckBinding) {
            setModel(RegisterFormMailMagazineUiModel(
                checked = mailMagazine.checked,
                title = mailMagazine.item.name ?: ""
            ))
            // The listener is reset on each bind, so a recycled row reports for the item it now
            // shows; it sends a copy, leaving mailMagazine unchanged.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onChecked(mailMagazine.copy(checked = isChecked))
            }
            // A null description is passed on as an empty string.
            imageView.setOnClickListener { onInfoIconClicked(it, mailMagazine.item.description ?: "") }
        }
    }

    /**
     * Items are equal only if the magazine and both callbacks are equal; hashCode combines the
     * same three fields, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterFormMailMagazineBindableItem) return false
        if (mailMagazine != other.mailMagazine) return false
        if (onChecked != other.onChecked) return false
        if (onInfoIconClicked != other.onInfoIconClicked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mailMagazine.hashCode()
        result = 31 * result + onChecked.hashCode()
        result = 31 * result + onInfoIconClicked.hashCode()
        return result
    }

    override fun toString(): String =
        "RegisterFormMailMagazineBindableItem(mailMagazine=$mailMagazine, onChecked=$onChecked, onInfoIconClicked=$onInfoIconClicked)"
}
