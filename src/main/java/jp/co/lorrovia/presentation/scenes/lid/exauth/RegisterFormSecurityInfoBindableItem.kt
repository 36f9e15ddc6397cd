/*
 * Groupie list item that binds the password, password-retype and captcha fields of the
 * registration form. bind fills the fields from the UI model and replaces each field's text
 * watcher and focus listener. When pendingInit is set, bind also runs all three validators once in
 * lenient mode. The validate methods write error text straight onto the field layouts. Focus loss
 * calls them in strict mode through FocusValidationListener. Old watchers are found through each
 * EditText's tag, so the tag must always hold the watcher currently attached.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ExAuthBinding2
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.xwray.groupie.databinding.BindableItem

/**
 * As a data class, equality and hashCode use only the five constructor values, so pendingInit is
 * left out.
 */
data class RegisterFormSecurityInfoBindableItem(
    val securityInfoUiModel: RegisterFormSecurityInfoUiModel,
    val onPasswordTextChanged: (String) -> Unit,
    val onPasswordRetypeTextChanged: (String) -> Unit,
    val onCaptchaTextChanged: (String) -> Unit,
    val onReloadCaptchaClick: () -> Unit,
) : BindableItem<ViewDataBinding>(2) {

    companion object

    /**
     * When true, the next bind resets it to false and runs all three validators once.
     */
    var pendingInit = false

    override fun getLayout() = R.layout.list_item_register_form_security_info

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        (viewBinding as ExAuthBinding2).apply {
            setExAuthModel(securityInfoUiModel)

            secondField.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
            thirdField.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
            firstField.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

            // Each old watcher is removed before setText, so the text written here does not fire
            // it. Without this step, a reused view would gain one more watcher on every bind.
            clearTextWatcher(secondField.textInputEditText)
            clearTextWatcher(thirdField.textInputEditText)
            clearTextWatcher(firstField.textInputEditText)

            // The password watchers are attached only after these setText calls, so filling in the
            // text does not trigger them.
            secondField.textInputEditText.setText(securityInfoUiModel.password.toString())
            thirdField.textInputEditText.setText(securityInfoUiModel.passwordRetype.toString())

            secondField.textInputEditText.apply {
                // The new watcher is stored in the tag so that the next bind's clearTextWatcher
                // can find and remove it.
                addTextChangedListener(PasswordTextWatcher(this@RegisterFormSecurityInfoBindableItem, viewBinding).also { tag = it })
                setOnFocusChangeListener(
                    FocusValidationListener(
                        this@RegisterFormSecurityInfoBindableItem,
                        viewBinding,
                        0
                    )
                )
            }

            thirdField.textInputEditText.apply {
                addTextChangedListener(PasswordRetypeTextWatcher(this@RegisterFormSecurityInfoBindableItem, viewBinding).also { tag = it })
                setOnFocusChangeListener(
                    FocusValidationListener(
                        this@RegisterFormSecurityInfoBindableItem,
                        viewBinding,
                        1
                    )
                )
            }

            firstField.textInputEditText.apply {
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_DONE

                addTextChangedListener(CaptchaTextWatcher(this@RegisterFormSecurityInfoBindableItem, viewBinding).also { tag = it })
                setOnFocusChangeListener(
                    FocusValidationListener(
                        this@RegisterFormSecurityInfoBindableItem,
                        viewBinding,
                        2
                    )
                )
            }

            frame.setOnClickListener(DispatchClickListener(this@RegisterFormSecurityInfoBindableItem, 14))

            // Dispatchers.Main posts this work rather than running it inline, so
            // InputFilterCoroutine runs after bind returns. Because it uses GlobalScope, it is not
            // tied to the view's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                InputFilterCoroutine(this@apply).invoke(this)
            }
            // The captcha text is set after its watcher is attached, so unlike the password
            // fields, this setText runs CaptchaTextWatcher.
            firstField.textInputEditText.setText(securityInfoUiModel.captchaText.toString())

            if (pendingInit){
                pendingInit = false
                validatePassword(this, true)
                validatePasswordRetype(this, true)
                validateCaptcha(this, true)
            }
        }
    }

    /**
     * The first branch's condition is itself an if expression. With forValidation true, only
     * non-empty text that fails isAsciiWithoutSpaces is flagged, so an empty password shows no
     * error. With false, any value failing isValid() is flagged. After that, two non-empty
     * passwords that differ by equals put the mismatch text on the retype field.
     */
    fun validatePassword(binding: ExAuthBinding2, forValidation: Boolean) {
        binding.secondField.error = when {
            if (forValidation) {
                securityInfoUiModel.password.password.run { isNotEmpty() && !TextValidator.isAsciiWithoutSpaces(this) }
            } else {
                !securityInfoUiModel.password.isValid()
            } -> binding.root.resources.getString(R.string.login_password_invalid)
            // A mismatch is reported on the retype field only.
            securityInfoUiModel.password.password.isNotEmpty()
                    && securityInfoUiModel.passwordRetype.password.isNotEmpty() && securityInfoUiModel.password != securityInfoUiModel.passwordRetype -> {
                // For example, with password "abc1" and retype "abd1", both pass the first check,
                // the retype field gets the mismatch text, and the password field is cleared. This
                // branch never clears a retype error once the values match.
                binding.thirdField.error = binding.root.resources.getString(R.string.login_password_retype_mismatched)
                // The password field itself shows no error in this case.
                ""
            }
            else -> ""
        }
    }

    /**
     * Only a TextWatcher found in the tag is removed; any other tag, or no tag, leaves the field
     * untouched.
     */
    private fun clearTextWatcher(editText: EditText) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
    }

    /**
     * Follows the same two modes as validatePassword. An invalid retype wins over a mismatch, so a
     * retype containing a space shows the invalid text even if it also differs.
     */
    fun validatePasswordRetype(binding: ExAuthBinding2, forValidation: Boolean) {
        binding.thirdField.error = when {
            if (forValidation) {
                securityInfoUiModel.passwordRetype.password.run { isNotEmpty() && !TextValidator.isAsciiWithoutSpaces(this) }
            } else {
                !securityInfoUiModel.passwordRetype.isValid()
            } -> binding.root.resources.getString(R.string.login_password_retype_invalid)
            securityInfoUiModel.password.password.isNotEmpty()
                    && securityInfoUiModel.passwordRetype.password.isNotEmpty() && securityInfoUiModel.password != securityInfoUiModel.passwordRetype -> binding.root.resources.getString(R.string.login_password_retype_mismatched)
            else -> ""
        }
    }

    /**
     * The condition here is inverted: true means the captcha is acceptable and its error is
     * cleared. Lenient mode accepts an empty captcha or one passing isAsciiWithoutSpaces, while
     * strict mode defers to isValid().
     */
    fun validateCaptcha(binding: ExAuthBinding2, forValidation: Boolean) {
        binding.firstField.error = when {
            if (forValidation) {
                securityInfoUiModel.captchaText.captcha.run { isEmpty() || TextValidator.isAsciiWithoutSpaces(this) }
            } else {
                securityInfoUiModel.captchaText.isValid()
            } -> ""
            else -> binding.root.resources.getString(R.string.login_captcha_invalid)
        }
    }
}
