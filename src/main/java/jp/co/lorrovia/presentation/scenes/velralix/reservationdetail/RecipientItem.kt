/*
 * Shows the recipient model as one Groupie list row. The row keeps the model it was given when it
 * was built. On every bind it passes that model to the binding's common model variable, and it has
 * no callback, so the row only displays data.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixCommonBinding3
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel

/**
 * リストアダプタに登録する一行分のデータ
 */
internal class RecipientItem(
    uiModel: VelraLixRecipientUiModel
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    val recipientUiModel = uiModel

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_recipient

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The layout from l() must inflate to VelraLixCommonBinding3, or this cast throws
        // ClassCastException.
        val recipientBinding = viewBinding as VelraLixCommonBinding3
        recipientBinding.setCommonModel(recipientUiModel)
    }
}
