/*
 * Updates view model state for the origin flag, then rebuilds and publishes calbeZaSection.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

class UpdateStateSuspend(
    private val viewModel: MyBoxTopViewModel,
    private val isFromDiscover: Boolean
) {
    suspend operator fun invoke() {
        viewModel.updateStateSuspend(isFromDiscover)
        viewModel.calbeZaSection.value = viewModel.buildCalbeZaSection()
    }
}
