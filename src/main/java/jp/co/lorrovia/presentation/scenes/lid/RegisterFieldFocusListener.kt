/*
 * Validates one registration field each time it loses focus, and picks the check by fieldId.
 * Fields 0 and 1 must be katakana, 2 a valid mail address, 3 a numeric phone number and 4 a valid
 * captcha. Field 5, field 6 and any other ID must be a numeric birth year, month and day. Results
 * for 0, 1, 2 and 4 are written directly as error text on a binding field, while the numeric
 * checks go through the fragment's setter methods. Gaining focus does nothing.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator

class RegisterFieldFocusListener(val editText: TextInputEditText, val fragment: RegisterFormFragment, val fieldId: Int) : View.OnFocusChangeListener {

    /**
     * Same as the primary constructor with the fragment and edit text swapped, so either argument
     * order builds the same listener.
     */
    constructor(fragment: RegisterFormFragment, editText: TextInputEditText, fieldId: Int) : this(editText, fragment, fieldId)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (fieldId) {
            0 -> {
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val lastName = LastName(editText.editableText)

                    // The error text goes on binding.emailField: it is the invalid-name message
                    // when the last name is not katakana and an empty string otherwise.
                    fragment.binding.emailField.error = when (TextValidator.instance.isKatakana(
                            lastName.lastName
                        ).not()) {
                        true -> fragment.getString(R.string.register_name_invalid)
                        false -> ""
                    }
                }
            }
            1 -> {
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val firstName = FirstName(editText.editableText)
                    // Same katakana check for the first name, with the result written to
                    // binding.phoneField.
                    fragment.binding.phoneField.error = when (TextValidator.instance.isKatakana(
                            firstName.firstName
                        ).not()) {
                        true -> fragment.getString(R.string.register_name_invalid)
                        false -> ""
                    }
                }
            }
            2 -> {
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val mailAddress = MailAddress(editText.editableText)
                    // Uses MailAddress.isValid and writes the result to binding.emailConfirmField.
                    fragment.binding.emailConfirmField.error = when (mailAddress.isValid().not()) {
                        true -> fragment.getString(R.string.login_email_invalid)
                        false -> ""
                    }
                }
            }
            3 -> {
                if (!hasFocus) {
                    val editableText = editText.editableText
                    val viewModel = fragment.viewModel
                    val phoneNumber = PhoneNumber(editableText)
                    val instance = TextValidator.instance
                    // An empty field is never flagged, so a blank entry passes even if isNumeric
                    // would reject it; any non-empty text that isNumeric rejects is flagged.
                    fragment.setPhoneNumberError(instance.isNumeric(phoneNumber.number).not() && editableText.length > 0)
                }
            }
            4 -> {
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val captcha = Captcha(editText.editableText)
                    // The captcha result is written to binding.firstNameKanaField.
                    fragment.binding.firstNameKanaField.error = when (captcha.isValid().not()) {
                        true -> fragment.getString(R.string.login_captcha_invalid)
                        false -> ""
                    }
                }
            }
            5 -> {
                if (!hasFocus) {
                    val editableText = editText.editableText
                    val viewModel = fragment.viewModel
                    val year = Date2.Year(editableText)
                    val instance = TextValidator.instance
                    // Year, month and day share the phone rule: flagged only when non-empty and
                    // not numeric, with no range check on the value here.
                    fragment.setBirthdayYearError(instance.isNumeric(year.value).not() && editableText.length > 0)
                }
            }
            6 -> {
                if (!hasFocus) {
                    val editableText = editText.editableText
                    val viewModel = fragment.viewModel
                    val month = Date2.Month(editableText)
                    val instance = TextValidator.instance
                    fragment.setBirthdayMonthError(instance.isNumeric(month.value).not() && editableText.length > 0)
                }
            }
            else -> {
                if (!hasFocus) {
                    val editableText = editText.editableText
                    val viewModel = fragment.viewModel
                    val day = Date2.Day(editableText)
                    val instance = TextValidator.instance
                    fragment.setBirthdayDayError(instance.isNumeric(day.value).not() && editableText.length > 0)
                }
            }
        }
    }
}
