/*
 * Error callback that forwards any Exception to the activity's showError, with both other
 * arguments null.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

internal class StoreSearchErrorHandlerLambda(private val activity: StoreSearchActivity) :
    (Exception) -> Unit {

    override fun invoke(error: Exception) {
        activity.showError(error, null, null)
    }
}
