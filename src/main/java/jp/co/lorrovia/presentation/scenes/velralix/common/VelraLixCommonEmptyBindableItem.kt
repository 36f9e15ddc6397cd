package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LabelBinding

/**
 * Has no model, so nothing is set on the layout.
 */
class VelraLixCommonEmptyBindableItem : o4.a_2<LabelBinding>() {
    override fun l(): Int = R.layout.list_item_click_and_collect_common_empty
    override fun s(binding: LabelBinding, position: Int) {

    }
}
