/*
 * Routes a click to a callback on the owning UnavailableCardItem, chosen by the index fixed at
 * construction. Index 0 calls onLinkClicked and any other index calls onCloseClicked, each given
 * the binding's root view rather than the clicked view.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View
import jp.co.lorrovia.databinding.DpointCardSelectionBinding

/**
 * 共通のクリックリスナ
 *
 */
class DPointCardClickListener(
    private val owner: UnavailableCardItem,
    private val viewBinding: DpointCardSelectionBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> owner.onLinkClicked(viewBinding.root)
            else -> owner.onCloseClicked(viewBinding.root)
        }
    }
}
