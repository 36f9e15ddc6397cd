/*
 * Replaces the birthday's year in the view model's form data and pushes the updated form back
 * through setFormData. Nothing happens while the form data is null.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2

internal class SetBirthYearLambda(
    private val viewModel: RegisterFormWithExternalAuthViewModel
) : (Date2.Year) -> Unit {
    override fun invoke(year: Date2.Year) {
        // The birthday copy may return null, and then the form is left unchanged; the form data is
        // read again before saving.
        viewModel.formData.value?.let { formData ->
            formData.birthday.copy(
                year = year
            )?.let { birthDate ->
                viewModel.formData.value?.let { formData ->
                    viewModel.setFormData(
                        data = formData.copy(
                            birthday = birthDate
                        )
                    )
                }
            }
        }
    }
}
