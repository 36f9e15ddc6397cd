/*
 * Behaves the same as ViewModelActionLambda: each call triggers the view model's reload event.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.utils.triggerEvent

internal class ViewModelCopyLambda(private val viewModel: MyBoxTopViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reloadEvent.triggerEvent()
    }
}
