/*
 * Forwards each exception to the history fragment's handleError, so it fits any (Exception) ->
 * Unit callback.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

class HistoryErrorHandler(private val fragment: TorsaVikHistoryFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        fragment.handleError(exception)
    }
}
