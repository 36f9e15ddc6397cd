/*
 * Adapts BaseSceneFragment.handleError into a function value that takes an Exception, bound to one
 * fragment.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.acquired

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class ShowErrorLambda(
    private val fragment: BelvetixAcquiredStampFragment,
) : Function1<Exception, Unit> {

    override fun invoke(e: Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
