/*
 * A no-argument callback that fires the view model's reload event when invoked.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.utils.triggerEvent

internal class ClearErrorAction(private val viewModel: MyBoxTopViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.reloadEvent.triggerEvent()
    }
}
