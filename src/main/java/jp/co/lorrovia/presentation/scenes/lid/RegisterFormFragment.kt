/*
 * Shows the registration form bound to the RegisterViewModel shared with the activity, and asks
 * for a captcha image as soon as the view exists. Each input gets a text watcher and a focus
 * listener built with this fragment, and the view model's LiveData drives the field messages and
 * the register button. isFormValid checks every entry through its value object, and the button
 * enablers combine that check with the processing flag. The birthday's three parts share one
 * message line, so each part's last flag is kept and the line shows while any flag is set.
 * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RegisterBinding3
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver

/**
 * 会員登録フォーム画面
 */
class RegisterFormFragment : BaseSceneFragment() {

    /**
     * Assigned in onCreateView, so every method here that reads binding (isFormValid, the error
     * setters) must run only after the view is created, or it throws.
     */
    lateinit var binding: RegisterBinding3

    /** Shared with the activity, so the two-step verification screen sees the same registration. */
    val viewModel: RegisterViewModel by activityViewModels()

    /** The entries of the last register tap, kept when the form is shown again. */
    var lastName: LastName? = null
    var firstName: FirstName? = null
    var mailAddress: MailAddress? = null
    var birthday: Date2? = null
    var phoneNumber: PhoneNumber? = null

    /** Null while the fragment has no view; found through the activity's navHostFragment. */
    val navController: NavController?
        get() = if (view != null) {
            // Looks the controller up on the activity's navHostFragment, not on this fragment's
            // own view.
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } else {
            null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<RegisterBinding3>(inflater, R.layout.fragment_register_form, container, false)
        // Without a lifecycle owner, LiveData read by the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form needs a captcha image to be sent, so one is requested as soon as it is shown.
        viewModel.loadCaptchaImage(requireContext())

        // Starts disabled; updateSubmitState and setFormError enable it only when isFormValid
        // passes.
        binding.submitButton.isEnabled = false
        viewModel.errorCode.observe(viewLifecycleOwner, EventObserver(RegisterFormClickLambda(this)))
        viewModel.registrationResult.observe(viewLifecycleOwner, EventObserver(RegisterResultLambda(this)))
        // An event that carries a null exception is ignored.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { e: Exception? -> e?.let { handleError(it) } })
        // A plain observer rather than EventObserver, so the enabler gets every processing change,
        // and LiveData also hands it the current value when the view is created again.
        viewModel.isProcessing.observe(viewLifecycleOwner, RegisterFormSubmitEnabler(this))
        // The register tap's checks report birthday parts and the phone number through these flags.
        viewModel.isFirstNameValid.observe(viewLifecycleOwner) { setBirthdayYearError(it) }
        viewModel.isLastNameValid.observe(viewLifecycleOwner) { setBirthdayMonthError(it) }
        viewModel.isPasswordValid.observe(viewLifecycleOwner) { setBirthdayDayError(it) }
        viewModel.isPinValid.observe(viewLifecycleOwner) { setPhoneNumberError(it) }

        // Inside with(binding), `this` is the binding, so the fragment has to be named as
        // this@RegisterFormFragment.
        with(binding) {
            emailField.textInputEditText.addTextChangedListener(LastNameWatcher(this@RegisterFormFragment, emailField.textInputEditText))
            phoneField.textInputEditText.addTextChangedListener(FirstNameWatcher(this@RegisterFormFragment, phoneField.textInputEditText))
            emailConfirmField.textInputEditText.addTextChangedListener(MailAddressTextWatcher(this@RegisterFormFragment, emailConfirmField.textInputEditText))
            postalCodeField.textInputEditText.addTextChangedListener(PasswordTextWatcher(this@RegisterFormFragment, postalCodeField.textInputEditText))
            addressField.textInputEditText.addTextChangedListener(RetypePasswordTextWatcher(this@RegisterFormFragment, addressField.textInputEditText))
            firstNameKanaField.textInputEditText.addTextChangedListener(CaptchaWatcher(this@RegisterFormFragment, firstNameKanaField.textInputEditText))
            birthdayField.textInputEditText.addTextChangedListener(PhoneNumberTextWatcher(this@RegisterFormFragment, birthdayField.textInputEditText))
            lastNameKanaField.textInputEditText.addTextChangedListener(BirthdayYearWatcher(this@RegisterFormFragment, lastNameKanaField.textInputEditText))
            firstNameField.textInputEditText.addTextChangedListener(BirthdayMonthWatcher(this@RegisterFormFragment, firstNameField.textInputEditText))
            lastNameField.textInputEditText.addTextChangedListener(BirthdayDayWatcher(this@RegisterFormFragment, lastNameField.textInputEditText))

            // The last argument numbers these eight fields 0 to 7 for the shared
            // RegisterFieldFocusListener.
            emailField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, emailField.textInputEditText, 0)
            phoneField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, phoneField.textInputEditText, 1)
            emailConfirmField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, emailConfirmField.textInputEditText, 2)
            birthdayField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, birthdayField.textInputEditText, 3)
            firstNameKanaField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, firstNameKanaField.textInputEditText, 4)
            lastNameKanaField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, lastNameKanaField.textInputEditText, 5)
            firstNameField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, firstNameField.textInputEditText, 6)
            lastNameField.textInputEditText.onFocusChangeListener = RegisterFieldFocusListener(this@RegisterFormFragment, lastNameField.textInputEditText, 7)
            // Both password listeners get both edit texts and differ only in the last argument, 0
            // or 1.
            postalCodeField.textInputEditText.onFocusChangeListener = PasswordFocusListener(postalCodeField.textInputEditText, this@RegisterFormFragment, addressField.textInputEditText, 0)
            addressField.textInputEditText.onFocusChangeListener = PasswordFocusListener(postalCodeField.textInputEditText, this@RegisterFormFragment, addressField.textInputEditText, 1)
        }
    }

    /** The phone number entered, or null when the field is left empty. */
    fun createPhoneNumber(): PhoneNumber? =
        binding.birthdayField.textInputEditText.editableText.takeIf { it.isNotEmpty() }?.let { PhoneNumber(it) }

    /** Every required entry is well formed; optional phone and birthday only when entered. */
    fun isFormValid(): Boolean = with(binding) {
        // The && chain stops at the first failing entry, so later value objects are never built:
        // an invalid mail address returns false before any Password is made. The phone term is
        // true when the field is empty, because createPhoneNumber gives null; with any text
        // entered, PhoneNumber(...).isValid() decides.
        MailAddress(emailConfirmField.textInputEditText.editableText).isValid() &&
            RegisterViewModel.arePasswordsMatching(
                Password(postalCodeField.textInputEditText.editableText),
                Password(addressField.textInputEditText.editableText)
            ) &&
            Captcha(firstNameKanaField.textInputEditText.editableText).isValid() &&
            TextValidator.isKatakana(emailField.textInputEditText.editableText) &&
            TextValidator.isKatakana(phoneField.textInputEditText.editableText) &&
            (createPhoneNumber()?.isValid() ?: true) &&
            Date2.Year(lastNameKanaField.textInputEditText.editableText).isValid() &&
            Date2.Month(firstNameField.textInputEditText.editableText).isValid() &&
            Date2.Day(lastNameField.textInputEditText.editableText).isValid()
    }

    /** The register button takes taps only with a well-formed form and no request running. */
    fun updateSubmitState() {
        // `!= true` counts a processing value that was never set (null) as not processing, so a
        // valid form enables the button before the first request.
        binding.submitButton.isEnabled = viewModel.isProcessing.value != true && isFormValid()
    }

    fun setPhoneNumberError(isError: Boolean) {
        // Clears the message with an empty string.
        binding.birthdayField.error = if (isError) getString(R.string.register_phone_invalid) else ""
    }

    /** The last reported error of the birthday's year, month and day, in that order. */
    private val birthdayPartErrors = BooleanArray(3)

    fun setBirthdayYearError(isError: Boolean) = setBirthdayPartError(0, isError)

    fun setBirthdayMonthError(isError: Boolean) = setBirthdayPartError(1, isError)

    fun setBirthdayDayError(isError: Boolean) = setBirthdayPartError(2, isError)

    /**
     * index must be 0, 1 or 2; the three setters above pass only these fixed values.
     */
    private fun setBirthdayPartError(index: Int, isError: Boolean) {
        birthdayPartErrors[index] = isError
        // Example: a year error (true) followed by a month report of false leaves [true, false,
        // false], so the line stays; it clears only once all three parts last reported false.
        setBirthdayError(birthdayPartErrors.any { it })
    }

    /** The birthday's one message line under its three fields. */
    fun setBirthdayError(isError: Boolean) {
        binding.textView.text = if (isError) getString(R.string.register_birthday_invalid) else ""
        // GONE, not INVISIBLE, so the empty line takes no space under the birthday fields.
        binding.textView.visibility = if (isError) View.VISIBLE else View.GONE
    }

    fun setPasswordError(isError: Boolean) {
        binding.postalCodeField.error = if (isError) getString(R.string.login_password_invalid) else ""
    }

    fun setCaptchaError(isError: Boolean) {
        binding.firstNameKanaField.error = if (isError) getString(R.string.login_captcha_invalid) else ""
    }

    fun setFormError(isError: Boolean) {
        // Unlike updateSubmitState, this ignores isProcessing: true always disables the button,
        // and false enables it only when isFormValid passes.
        binding.submitButton.isEnabled = !isError && isFormValid()
    }

    /**
     * The retyped password's message: mismatch when [isMismatch] (the two differ), else the
     * retype's own rule; false clears it.
     */
    fun showPasswordRetypeError(isError: Boolean, isMismatch: Boolean) {
        // The cases are checked in order, so with isError false the message clears whatever
        // isMismatch says. With isError true and isMismatch false, the retype-invalid message
        // shows.
        binding.addressField.error = when {
            !isError -> ""
            isMismatch -> getString(R.string.login_password_retype_mismatched)
            else -> getString(R.string.login_password_retype_invalid)
        }
    }
}
