/*
 * Passes any exception it receives to the shared handleError function for the fragment.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import jp.co.lorrovia.presentation.scenes.handleError

class MideTiaExceptionHandler(
    private val fragment: MideTiaFragment,
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        fragment.handleError(e)
    }
}
