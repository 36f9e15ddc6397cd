/*
 * Stores the given flag as shouldRegisterMyStore in a copy of the cart input. It does this only
 * when myStoreModel.isAvailable() is true; otherwise the value is dropped.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

internal class IssueCouponDialogFragment(private val model: VelraLixCartViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (model.myStoreModel.isAvailable()) {
            model.cartInput.value?.let {
                model.saveCartState(it.copy(shouldRegisterMyStore = value))
            }
        }
    }
}
