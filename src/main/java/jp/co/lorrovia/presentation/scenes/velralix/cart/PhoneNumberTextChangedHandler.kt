package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.text.Editable

/**
 * Saves the phone number typed into the recipient form into the cart input of model.
 */
internal class PhoneNumberTextChangedHandler(private val model: VelraLixCartViewModel) :
    Function1<Editable?, Unit> {

    override fun invoke(text: Editable?) {
        with(model) {
            val phoneNumber = text.toString()
            val input = cartInput.value
            // A stored null number counts as empty. Text equal to the stored value is not saved
            // again, so writing the saved number back into the field causes no extra save.
            if (phoneNumber != input?.phoneNumber.orEmpty()) {
                // Nothing is saved while cartInput has no value.
                cartInput.value?.copy(phoneNumber = phoneNumber)?.also { saveCartState(it) }
            }
        }
    }
}
