/*
 * Groupie row that only inflates the empty-state layout; bind sets no variables, so the row shows
 * only what the layout holds.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LabelBinding

class VelraLixCommonEmptyBindableItem : com.xwray.groupie.databinding.BindableItem<LabelBinding>() {
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_common_empty
    override fun bind(binding: LabelBinding, position: Int) {

    }
}
