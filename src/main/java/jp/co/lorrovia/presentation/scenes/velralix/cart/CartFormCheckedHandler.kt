package jp.co.lorrovia.presentation.scenes.velralix.cart

/**
 * Stores the "register as my store" check of the cart form. Like the name handlers, nothing is
 * saved while there is no cart input, and saveCartState skips an unchanged value.
 */
internal class CartFormCheckedHandler(private val model: VelraLixCartViewModel) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        model.cartInput.value?.let {
            model.saveCartState(it.copy(shouldRegisterMyStore = checked))
        }
    }
}
