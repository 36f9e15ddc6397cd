/*
 * Lets an activity's showError serve as an (Exception) -> Unit callback.
 */
package jp.co.lorrovia.presentation.scenes

class MainActivityErrorHandler(private val activity: MainActivity) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        activity.showError(it, null, null)
    }
}
