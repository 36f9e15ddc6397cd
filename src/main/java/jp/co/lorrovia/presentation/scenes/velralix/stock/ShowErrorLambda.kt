/*
 * Wraps the fragment's handleError call as a function value that takes an Exception and returns
 * Unit.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import jp.co.lorrovia.presentation.scenes.handleError

internal class ShowErrorLambda(
    private val fragment: VelraLixStockFragment
) : Function1<Exception, Unit> {

    override fun invoke(e: Exception) {
        fragment.handleError(e)
    }
}
