package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

/**
 * Sends every exception to the shared error handling of the scene.
 */
internal class RegisterTwoStepErrorHandler(private val fragment: RegisterTwoStepVerificationFragment) : (Exception?) -> Unit {
    // The view model's error event is typed Exception?; a null carries no error to show.
    override fun invoke(e: Exception?) {
        if (e != null) BaseSceneFragment.handleError(fragment, e)
    }
}
