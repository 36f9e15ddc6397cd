/*
 * List item for one card's number area. It hands its UI model to the layout and reports clicks
 * together with the card it was built for; its id is the NumberArea ordinal, 1.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import androidx.databinding.ViewDataBinding
import app.captcha.base.LidProviderCardData
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DpointCardSelectionBinding2

/**
 * Dポイントカード選択リスト項目
 */
class LidDPointCardSelectionNumberAreaItem(
    val pointCard: LidProviderCardData,
    val uiModel: LidDPointCardSelectionAvailableNumberAreaUiModel,
    val onClicked: (LidProviderCardData) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(ListSection.NumberArea.ordinal.toLong()) {

    override fun getLayout(): Int = R.layout.list_item_lid_d_point_card_selection_available_number_area

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as DpointCardSelectionBinding2
        // The layout reads visibility, number text and selection from this variable, and uiModel
        // is fixed per item, so a changed selection needs a newly built item.
        viewBinding.cardSelection = uiModel
        // A click anywhere on the container returns the captured pointCard, for example to
        // SelectCardAction, whose type matches onClicked.
        viewBinding.containerLayout.setOnClickListener { onClicked(pointCard) }
    }

    companion object
}
