package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.view.View
import jp.co.lorrovia.databinding.RegistrationFormBinding

/**
 * One listener per field, chosen by itemId. The field is validated only when it loses focus.
 */
class FieldFocusListener : View.OnFocusChangeListener {

    constructor(viewModel: RegisterFormPersonalInfoBindableItem, viewBinding: RegistrationFormBinding, itemId: Int) {
        this.viewModel = viewModel
        this.viewBinding = viewBinding
        this.itemId = itemId
    }

    private val viewModel: RegisterFormPersonalInfoBindableItem

    private val viewBinding: RegistrationFormBinding

    private val itemId: Int


    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // itemId 0 to 6 pick a specific validator. Any other value, for example 7, validates the
        // address.
        when (itemId) {
            0 -> if (!hasFocus) viewModel.validateBuildingName(viewBinding)
            1 -> if (!hasFocus) viewModel.validatePostalCode(viewBinding)
            2 -> if (!hasFocus) viewModel.validateMailAddress(viewBinding)
            3 -> if (!hasFocus) viewModel.validateKanjiName(viewBinding)
            4 -> if (!hasFocus) viewModel.validateBirthday(viewBinding)
            5 -> if (!hasFocus) viewModel.validatePhoneNumber(viewBinding)
            6 -> if (!hasFocus) viewModel.validateKanaName(viewBinding)
            else -> if (!hasFocus) viewModel.validateAddress(viewBinding)
        }
    }
}
