/*
 * Puts a new PostalCode into the view model's form data by copying the current value. If formData
 * holds null, nothing is set.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.PostalCode

/**
 * 郵便番号の変更をフォームの状態に反映する
 */
internal class TokenUpdateHandler(private val viewModel: RegisterFormWithExternalAuthViewModel) :
    (PostalCode) -> Unit {
    override fun invoke(postalCode: PostalCode) {
        viewModel.formData.value?.let {
            viewModel.setFormData(it.copy(postalCode = postalCode))
        }
    }
}
