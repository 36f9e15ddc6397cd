/*
 * Runs one static validator of RegisterFormPersonalInfoBindableItem against the form binding when
 * the watched field loses focus, choosing the validator by the integer given at construction.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.view.View
import jp.co.lorrovia.databinding.RegistrationFormBinding

class FieldFocusListener : View.OnFocusChangeListener {

    constructor(viewModel: RegisterFormPersonalInfoBindableItem, viewBinding: RegistrationFormBinding, itemId: Int) {
        this.viewModel = viewModel
        this.viewBinding = viewBinding
        this.itemId = itemId
    }

    private val viewModel: RegisterFormPersonalInfoBindableItem

    private val viewBinding: RegistrationFormBinding

    /**
     * Selects the validator: 0 building name, 1 postal code, 2 mail address, 3 kanji name, 4
     * birthday, 5 phone number, 6 kana name, any other value address.
     */
    private val itemId: Int


    /**
     * Gaining focus does nothing, and the view argument is ignored; only the stored id decides
     * what runs.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (itemId) {
            0 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validateBuildingName(viewBinding)
            1 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validatePostalCode(viewBinding)
            2 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validateMailAddress(viewBinding)
            3 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validateKanjiName(viewBinding)
            4 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validateBirthday(viewBinding)
            5 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validatePhoneNumber(viewBinding)
            6 -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validateKanaName(viewBinding)
            else -> if (!hasFocus) RegisterFormPersonalInfoBindableItem.validateAddress(viewBinding)
        }
    }
}
