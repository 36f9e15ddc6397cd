package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.text.Editable
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 with model as the bound receiver; invoke reads it back from receiver.
 */
internal class PhoneNumberTextChangedHandler(model: VelraLixCartViewModel) :
    FunctionReferenceImpl(
        1,
        model,
        VelraLixCartViewModel::class.java,
        "onPhoneNumberTextChanged",
        "onPhoneNumberTextChanged(Landroid/text/Editable;)V",
        0
    ), Function1<Editable?, Unit> {

    override fun invoke(text: Editable?) {
        with(receiver as VelraLixCartViewModel) {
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
