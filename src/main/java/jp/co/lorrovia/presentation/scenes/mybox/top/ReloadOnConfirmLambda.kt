/*
 * On true, launches updateStateSuspend(false) in the view model's scope. False does nothing, and a
 * non-Boolean value throws.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import kotlinx.coroutines.launch

internal class ReloadOnConfirmLambda(private val outer: MyBoxTopFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            outer.viewModel.launch {
                outer.viewModel.updateStateSuspend(false)
            }
        }
    }
}
