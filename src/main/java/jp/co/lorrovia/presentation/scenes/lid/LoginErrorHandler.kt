/*
 * Forwards every exception raised in the login form to BaseSceneFragment.handleError together with
 * the form fragment.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class LoginErrorHandler(val fragment: LoginFormFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
