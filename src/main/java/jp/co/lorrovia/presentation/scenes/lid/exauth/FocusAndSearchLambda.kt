/*
 * When postal code entry finishes, focus moves to the root view, away from the input. If a postal
 * code is set, an address search then starts in the view model's coroutine scope.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import kotlinx.coroutines.launch

/**
 * 郵便番号の入力が完了したときの処理.
 */
internal class FocusAndSearchLambda(private val fragment: RegisterFormWithExternalAuthFragment) : (Unit) -> Unit {

    /**
     * 郵便番号の入力が完了したときの処理.
     */
    override fun invoke(value: Unit) {
        fragment.binding.root.requestFocus()
        with(fragment.viewModel) {
            formData.value?.postalCode?.toString()?.let {
                launch {
                    searchAddress()
                }
            }
        }
    }
}
