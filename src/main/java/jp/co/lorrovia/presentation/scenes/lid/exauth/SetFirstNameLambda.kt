/*
 * Stores the given KanjiName as the form data's kanjiName through setFormData and keeps every
 * other field. It does nothing while the form data is null.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.KanjiName

internal class SetFirstNameLambda(
    private val viewModel: RegisterFormWithExternalAuthViewModel
) : (KanjiName) -> Unit {
    override fun invoke(kanjiName: KanjiName) {
        viewModel.formData.value?.let { formData ->
            viewModel.setFormData(
                data = formData.copy(
                    kanjiName = kanjiName
                )
            )
        }
    }
}
