/*
 * Sets the keyboard type, length caps and done action on the registration form's fields, in one
 * pass over a RegistrationFormBinding. Nothing in the body suspends, so it runs start to finish on
 * whatever dispatcher calls it. Date fields get the datetime class, the postal field gets the
 * number class, and the phone field gets the phone class. Each field with a cap gets its own
 * filter array, except the second and third fields, which share one.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import jp.co.lorrovia.databinding.RegistrationFormBinding

suspend fun applyInputTypes(binding: RegistrationFormBinding){
    binding.textFieldEighth.textInputEditText.inputType =
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    binding.textFieldSeventh.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    binding.textFieldSixth.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    binding.textFieldFirst.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    binding.textFieldFifth.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    // Fourth, third and second fields all use the date variation of the datetime class, so they
    // get the same keyboard; only their length caps differ below.
    binding.textFieldFourth.textInputEditText.inputType =
        InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    binding.textFieldThird.textInputEditText.inputType =
        InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    binding.textFieldSecond.textInputEditText.inputType =
        InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    binding.textFieldTenth.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER

    // Assigning filters replaces the field's whole filter array, so this 4-character cap is the
    // only filter on the fourth field; a fifth typed character is dropped.
    binding.textFieldFourth.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(4))
    // The two-digit fields share one filter array
    val twoDigitFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
    binding.textFieldThird.textInputEditText.filters = twoDigitFilters
    binding.textFieldSecond.textInputEditText.filters = twoDigitFilters
    // The phone field gets the phone keyboard and, below, an 11-character cap.
    binding.textFieldNinth.textInputEditText.inputType = InputType.TYPE_CLASS_PHONE
    binding.textFieldNinth.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(11))
    // Together with the number class set earlier, the tenth field accepts at most 7 digits.
    binding.textFieldTenth.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(7))

    binding.textFieldFirst.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    binding.textFieldFifth.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    // The fifth field's action key becomes done, so the keyboard offers no move to a next field
    // from it.
    binding.textFieldFifth.textInputEditText.imeOptions =
        EditorInfo.IME_ACTION_DONE
}
