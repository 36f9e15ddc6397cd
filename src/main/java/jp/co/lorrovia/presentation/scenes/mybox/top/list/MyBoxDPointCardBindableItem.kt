/*
 * Binds the point card row, whose card view sends click code 18 through DispatchClickListener; as
 * a MyBoxBindableItem it always has id -3.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CardViewBinding
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener

class MyBoxDPointCardBindableItem(
    val onShowBarcodeButtonClick: () -> Unit,
) : MyBoxBindableItem<CardViewBinding>() {

    override fun getLayout(): Int = R.layout.list_item_my_box_d_point_card

    override fun bind(viewBinding: CardViewBinding, position: Int) {
        viewBinding.cardView.setOnClickListener(DispatchClickListener(this, 18))
    }

}
