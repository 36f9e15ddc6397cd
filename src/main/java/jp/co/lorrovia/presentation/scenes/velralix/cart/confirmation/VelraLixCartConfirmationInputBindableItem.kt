/*
 * Shows the pickup-store and recipient block of the cart confirmation list. The item binds a
 * prepared UI model and hosts a nested RecyclerView of admin signs, which is fed by an adapter
 * that the caller owns and passes in.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConfirmationBinding as ListItemVelraLixCartConfirmationInputBinding
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import com.xwray.groupie.databinding.BindableItem

/**
 * As a data class, its equality covers both the UI model and the adapter instance, so the same
 * model with a different adapter compares unequal.
 */
data class VelraLixCartConfirmationInputBindableItem(
        val uiModel: VelraLixCartConfirmationInputUiModel,
        val adminSignAdapter: GroupAdapter<GroupieViewHolder>) : BindableItem<ListItemVelraLixCartConfirmationInputBinding>() {
    // Layout of this item
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_confirmation_input

    // Binds the UI model and sets up the admin sign list
    override fun bind(viewBinding: ListItemVelraLixCartConfirmationInputBinding, position: Int) {
        viewBinding.confirmationModel = uiModel

        viewBinding.firstSection.run {
            adminSignRecyclerView.adapter = adminSignAdapter

            val context = viewBinding.root.context
            // Groupie can bind the same recycled view many times. The divider is added only when
            // no DividerItemDecoration2 is attached yet; otherwise every bind would stack another
            // one.
            if ((0 until adminSignRecyclerView.itemDecorationCount).none {
                        adminSignRecyclerView.getItemDecorationAt(it) is DividerItemDecoration2 }) {
                adminSignRecyclerView.addItemDecoration(DividerItemDecoration2(
                        context, 0, 30))
            }
        }
    }
}
