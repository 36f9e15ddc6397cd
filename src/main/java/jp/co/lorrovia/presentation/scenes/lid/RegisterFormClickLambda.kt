/*
 * Handles clicks on the registration form. The captcha reload button asks the view model for a new
 * captcha image. The register button logs two analytics events, builds value objects from the
 * form's text fields and stores several of them on the fragment. It then runs client-side checks
 * and writes some error flags on the view model. Only when every check passes does it mark the
 * view model as processing and launch the submission from the view model.
 */
package jp.co.lorrovia.presentation.scenes.lid

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import kotlinx.coroutines.launch

class RegisterFormClickLambda(private val fragment: RegisterFormFragment) : Function1<Int, Unit> {

    override fun invoke(viewId: Int) {
        when (viewId) {
            R.id.imgCaptchaReload -> {
                fragment.viewModel.loadCaptchaImage(fragment.requireContext())
            }

            R.id.btnRegister -> {
                fragment.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "regist_send_btn")
                fragment.logScreenEvent("regist_form_send_tap")

                val lastName = LastName(fragment.binding.emailField.textInputEditText.editableText)
                val firstName = FirstName(fragment.binding.phoneField.textInputEditText.editableText)
                val mail = MailAddress(fragment.binding.emailConfirmField.textInputEditText.editableText)
                val password = Password(fragment.binding.postalCodeField.textInputEditText.editableText)
                val confirmPassword = Password(fragment.binding.addressField.textInputEditText.editableText)
                val captcha = Captcha(fragment.binding.firstNameKanaField.textInputEditText.editableText)
                // Year, month and day stay as raw editable text so their emptiness can be tested
                // before a date is built.
                val year = fragment.binding.lastNameKanaField.textInputEditText.editableText
                val month = fragment.binding.firstNameField.textInputEditText.editableText
                val day = fragment.binding.lastNameField.textInputEditText.editableText
                // 誕生日は全項目が未入力の場合のみ省略扱いとする
                val birthday = if (
                    year.isEmpty() &&
                    month.isEmpty() &&
                    day.isEmpty()
                ) {
                    // A birthday counts as omitted only when all three parts are empty. If any one
                    // part is filled, a date is built from all three, and each part then goes
                    // through the numeric check.
                    null
                } else {
                    Date2(
                        Date2.Year(fragment.binding.lastNameKanaField.textInputEditText.editableText),
                        Date2.Month(fragment.binding.firstNameField.textInputEditText.editableText),
                        Date2.Day(fragment.binding.lastNameField.textInputEditText.editableText),
                    )
                }
                // The phone number may be null, as the safe call below shows, and a null number
                // counts as valid.
                val phoneNumber = fragment.createPhoneNumber()

                // These assignments run before any validation, so the fragment keeps the entered
                // values even when submission is blocked.
                fragment.lastName = lastName
                fragment.firstName = firstName
                fragment.mailAddress = mail
                fragment.birthday = birthday
                fragment.phoneNumber = phoneNumber

                val viewModel = fragment.viewModel

                // Starts as true, so an omitted birthday never blocks submission.
                var isBirthdayValid = true
                birthday?.also { date2 ->
                    val isYearValid = TextValidator.isNumeric(date2.year.value)
                    viewModel.isFirstNameValid.value = !isYearValid
                    val isMonthValid = TextValidator.isNumeric(date2.month.value)
                    viewModel.isLastNameValid.value = !isMonthValid
                    val isDayValid = TextValidator.isNumeric(date2.day.value)
                    viewModel.isPasswordValid.value = !isDayValid
                    // The birthday passes only if the year, month and day are all numeric.
                    isBirthdayValid = isYearValid && isMonthValid && isDayValid
                }

                var isPhoneNumberValid = true
                phoneNumber?.also { number ->
                    isPhoneNumberValid = TextValidator.isNumeric(number.number)
                }
                // This flag is written on every tap, so an earlier phone error clears once the
                // number is numeric or removed.
                viewModel.isPinValid.value = !isPhoneNumberValid

                val isMailAddressValid = mail.isValid()
                // The password and its confirmation are judged together by a class-level check on
                // the view model.
                val isPasswordsMatching = RegisterViewModel.arePasswordsMatching(password, confirmPassword)
                val isCaptchaValid = captcha.isValid()
                // Both name parts must pass the katakana check.
                val isLastNameValid = TextValidator.isKatakana(lastName.lastName)
                val isFirstNameValid = TextValidator.isKatakana(firstName.firstName)

                // All seven checks must pass. Otherwise the tap ends here and nothing is
                // submitted.
                if (isMailAddressValid && isPasswordsMatching && isCaptchaValid &&
                    isLastNameValid && isFirstNameValid && isBirthdayValid && isPhoneNumberValid
                ) {
                    // The flag is set before the launch, so it is already true when the coroutine
                    // starts.
                    viewModel.isProcessing.value = true
                    viewModel.launch {
                        submitRegistrationCoroutine(viewModel, mail, password, confirmPassword, captcha, lastName, firstName, birthday, phoneNumber)
                    }
                }
            }
        }
    }
}
