/*
 * A no-argument callback that triggers the view model's reload event each time it is invoked.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.utils.triggerEvent

internal class ViewModelActionLambda(private val viewModel: MyBoxTopViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reloadEvent.triggerEvent()
    }
}
