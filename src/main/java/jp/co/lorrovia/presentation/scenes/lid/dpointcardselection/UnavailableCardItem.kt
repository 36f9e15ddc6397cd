/*
 * A Groupie list item shown when the d point card cannot be used. bind puts the UI model on the
 * binding and gives each of two views its own DPointCardClickListener that points back at this
 * item, so clicks reach the callbacks passed to the constructor. The confirm button gets index
 * DPOINT (0), which leads to onLinkClicked. The title label gets 1, which leads to onCloseClicked.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DpointCardSelectionBinding

/**
 * dポイントカードが利用できない場合に表示する項目
 *
 * @property uiModel [LidDPointCardSelectionUnavailableUiModel] UIモデル
 * @param onLinkClicked 連携ボタン押下時のコールバック
 * @param onCloseClicked 閉じるボタン押下時のコールバック
 */
class UnavailableCardItem(
    private val uiModel: LidDPointCardSelectionUnavailableUiModel,
    val onLinkClicked: (View) -> Unit,
    val onCloseClicked: (View) -> Unit
) : com.xwray.groupie.databinding.BindableItem<DpointCardSelectionBinding>(0) {

    companion object {
        /**
         * インデックス：dポイントカード連携ボタン
         *
         */
        private const val DPOINT = 0
    }

    /**
     * This layout must produce a DpointCardSelectionBinding, because bind casts to that type.
     */
    override fun getLayout(): Int = R.layout.list_item_lid_d_point_card_selection_unavailable

    override fun bind(viewBinding: DpointCardSelectionBinding, position: Int) {
        // Each bind replaces the model and both listeners, so a recycled row always calls back
        // into the item it was last bound to.
        viewBinding.viewModel = uiModel
        /** DPointCardClickListenerを生成（連携） */
        viewBinding.confirmButton.setOnClickListener(DPointCardClickListener(this, viewBinding, DPOINT))
        /** DPointCardClickListenerを生成（閉じる） */
        viewBinding.titleLabel.setOnClickListener(DPointCardClickListener(this, viewBinding, 1))
    }
}
