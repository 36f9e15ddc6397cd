/*
 * Turns the checked button of the gender radio group into a LidProviderUserData.Sex value and
 * hands it to the view model's onSexChanged.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.widget.RadioGroup
import jp.co.lorrovia.databinding.RegistrationFormBinding
import app.captcha.base.LidProviderUserData

class GenderRadioListener : RadioGroup.OnCheckedChangeListener {

    constructor(viewBinding: RegistrationFormBinding, viewModel: RegisterFormPersonalInfoBindableItem) {
        this.viewBinding = viewBinding
        this.viewModel = viewModel
    }

    private val viewBinding: RegistrationFormBinding

    private val viewModel: RegisterFormPersonalInfoBindableItem


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        viewModel.onSexChanged(
            when (checkedId) {
                viewBinding.radioFirst.id -> LidProviderUserData.Sex.Man
                viewBinding.radioThird.id -> LidProviderUserData.Sex.Woman
                viewBinding.radioSecond.id -> LidProviderUserData.Sex.Unknown
                else -> LidProviderUserData.Sex.Undefined
            }
        )
    }
}
