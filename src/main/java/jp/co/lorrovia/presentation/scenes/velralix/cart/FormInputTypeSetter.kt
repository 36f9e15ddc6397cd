/*
 * A Runnable that, when run, sets the first two form fields to plain text input and the third to
 * numeric input.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.text.InputType
import jp.co.lorrovia.databinding.TextFieldsBinding

class FormInputTypeSetter(
    val viewBinding: TextFieldsBinding
) : Runnable {
    override fun run() = viewBinding.run {
        fieldOne.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
        fieldTwo.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
        // Setting inputType here replaces any type the layout gave this field.
        fieldThree.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
