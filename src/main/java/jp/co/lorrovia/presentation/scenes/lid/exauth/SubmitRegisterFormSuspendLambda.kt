/*
 * Sends the entered form data through the repository's sendCode. The result is posted to
 * submitResult wrapped in Event2 on success, and the failure to errorEvent wrapped in Event2
 * otherwise.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.utils.Event2

/**
 * 入力されたフォームの情報で、会員登録コードの発行依頼.
 * 成功：結果 [LidRepository.SendCodeResult] を [Event2] でラップして投入する.
 * 失敗：例外を [Event2] でラップして投入する.
 *
 * @property viewModel 会員登録画面のViewModel
 * @property uiState 入力されたフォームの情報
 */
internal class SubmitRegisterFormSuspendLambda(
    private val viewModel: RegisterFormWithExternalAuthViewModel,
    private val uiState: RegisterFormWithExternalAuthViewModel.RegisterFormData
) {

    /**
     * Returns Unit; callers learn the outcome only through the view model's submitResult and
     * errorEvent.
     */
    suspend fun submit() = runCatching {
        with(viewModel.repository) {
            sendCode(
                uiState.toUserData(),
                uiState.idpKey.toString(),
                uiState.idpToken.toString(),
                uiState.trackingAdsMid.toString()
            )
        }
    }.fold(
        onSuccess = { viewModel.submitResult.value = Event2(it) },
        onFailure = { viewModel.errorEvent.value = Event2(it as Exception) }
    )
}
