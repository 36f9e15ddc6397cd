/*
 * Writes the given MailAddress into the form data's mailAddress field through setFormData. It does
 * nothing while the view model holds no form data.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress

internal class SetFamilyNameLambda(
    private val viewModel: RegisterFormWithExternalAuthViewModel
) : (MailAddress) -> Unit {
    override fun invoke(mailAddress2: MailAddress) {
        viewModel.formData.value?.let { formData ->
            viewModel.setFormData(
                data = formData.copy(
                    mailAddress = mailAddress2
                )
            )
        }
    }
}
