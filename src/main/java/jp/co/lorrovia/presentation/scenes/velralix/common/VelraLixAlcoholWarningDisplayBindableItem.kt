/*
 * Groupie row that shows the alcohol warning from its model and passes taps on the inner text view
 * to onClicked.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixBinding

class VelraLixAlcoholWarningDisplayBindableItem(
    private val onClicked: (Unit) -> Unit,
    val uiModel: VelraLixAlcoholWarningUiModel
) : com.xwray.groupie.databinding.BindableItem<VelraLixBinding>() {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_alcohol_warning_display
    override fun bind(binding: VelraLixBinding, position: Int) {
        binding.item = uiModel
        // The listener is set again on every bind, so a recycled view calls this item's callback,
        // not an earlier item's.
        binding.content.textView.setOnClickListener { onClicked(Unit) }
    }
}
