/*
 * Callback that asks the home view model to reload its home data.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class ViewModelRefreshAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadHomeData()
    }
}
