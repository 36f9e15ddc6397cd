/*
 * Carries whether the footer's submit button is enabled; the footer item binds it as the layout's
 * viewModel.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

data class RegisterFormFooterUiModel(
    val isEnableSubmitButton: Boolean
)
