/*
 * Adapts a tutorial fragment into an exception callback that hands each exception to
 * BaseSceneFragment.handleError with that fragment.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class ErrorHandlerLambda(private val fragment: FirstTimeTutorialBaseFragment) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
