/*
 * Stores the given KanaName as the form data's kanaName through setFormData and leaves the other
 * fields as they are. It does nothing while the form data is null.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.KanaName

internal class SetEmailLambda(
    private val viewModel: RegisterFormWithExternalAuthViewModel
) : (KanaName) -> Unit {
    override fun invoke(kanaName: KanaName) {
        viewModel.formData.value?.let { formData ->
            viewModel.setFormData(
                data = formData.copy(
                    kanaName = kanaName
                )
            )
        }
    }
}
