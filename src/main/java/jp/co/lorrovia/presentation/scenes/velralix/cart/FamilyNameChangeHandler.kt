/*
 * Saves edited text as the cart input's kanaLastName and copies the rest of the current input
 * unchanged.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.text.Editable

internal class FamilyNameChangeHandler(private val model: VelraLixCartViewModel) : Function1<Editable?, Unit> {
    override fun invoke(value: Editable?) {
        val str = value.toString()
        // A null stored name counts as empty, so unchanged text causes no save. Nothing is saved
        // while cartInput has no value.
        if (str != (model.cartInput.value?.kanaLastName ?: "")) {
            model.cartInput.value?.let {
                model.saveCartState(it.copy(kanaLastName = str))
            }
        }
    }
}
