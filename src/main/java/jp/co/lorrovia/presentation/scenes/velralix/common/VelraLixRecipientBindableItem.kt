package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixCommonBinding

class VelraLixRecipientBindableItem : o4.a_2<VelraLixCommonBinding>() {

    override fun l(): Int = R.layout.list_item_click_and_collect_recipient

    override fun s(binding: VelraLixCommonBinding, position: Int) {
        binding.commonViewModel = null
    }
}
