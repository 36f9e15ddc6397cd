package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

/**
 * Sends every exception to the shared error handling of the scene.
 */
internal class RegisterTwoStepErrorHandler(private val fragment: RegisterTwoStepVerificationFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
