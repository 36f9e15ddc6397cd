/*
 * Forwards each exception, together with the detail fragment, to the shared handleError function.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import jp.co.lorrovia.presentation.scenes.handleError

internal class ErrorLambda (private val fragment : BonusPointDetailFragment)  : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        handleError(fragment,e)
    }
}
