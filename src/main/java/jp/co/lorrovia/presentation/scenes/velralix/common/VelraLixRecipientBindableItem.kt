/*
 * Groupie row that inflates the recipient layout and binds null as commonViewModel, so binding
 * expressions that read it get null.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixCommonBinding

class VelraLixRecipientBindableItem : com.xwray.groupie.databinding.BindableItem<VelraLixCommonBinding>() {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_recipient

    override fun bind(binding: VelraLixCommonBinding, position: Int) {
        binding.commonViewModel = null
    }
}
