/*
 * Groupie row that inflates the pick-up store layout and binds null as viewModel, so binding
 * expressions that read viewModel get null.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixListBinding

class VelraLixPickUpStoreBindableItem : com.xwray.groupie.databinding.BindableItem<VelraLixListBinding>() {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_pick_up_store

    override fun bind(binding: VelraLixListBinding, position: Int) {
        binding.viewModel = null
    }
}
