package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixListBinding

class VelraLixPickUpStoreBindableItem : o4.a_2<VelraLixListBinding>() {

    override fun l(): Int = R.layout.list_item_click_and_collect_pick_up_store

    override fun s(binding: VelraLixListBinding, position: Int) {
        binding.viewModel = null
    }
}
