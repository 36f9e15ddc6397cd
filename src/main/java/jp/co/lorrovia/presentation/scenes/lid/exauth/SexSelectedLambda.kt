/*
 * Stores the chosen sex by writing a copy of the current form data through setFormData; if the
 * form data is null, the choice is dropped.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import app.captcha.base.LidProviderUserData

/**
 * 性別のリストで値を選択した時の処理.
 */
internal class SexSelectedLambda(private val viewModel: RegisterFormWithExternalAuthViewModel) : (LidProviderUserData.Sex) -> Unit {

    /**
     * 性別のリストで値を選択した時の処理.
     */
    override fun invoke(sex: LidProviderUserData.Sex) {
        viewModel.formData.value?.let {
            viewModel.setFormData(it.copy(sex = sex))
        }
    }
}
