/*
 * An error callback that clears any swipe in progress, then passes the exception to the shared
 * scene error handler.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class ErrorDisplayLambda(private val fragment: MyBoxTopFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        fragment.swipeCallback.clearSwipe()
        BaseSceneFragment.handleError(fragment, error)
    }
}
