/*
 * Mirrors a loading flag onto the fragment: true shows the progress indicator and false dismisses
 * it.
 */
package jp.co.lorrovia.presentation.scenes.settings

internal class LoadingStateHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.showProgress()
        } else {
            fragment.dismissProgress()
        }
    }
}
