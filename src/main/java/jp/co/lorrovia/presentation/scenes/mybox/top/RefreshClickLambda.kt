/*
 * Ignores its Unit argument and launches ViewModelCleanupLambda on the fragment's view model,
 * which clears the coupon remind consent.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import kotlinx.coroutines.launch

internal class RefreshClickLambda(val fragment: MyBoxTopFragment) :
    kotlin.jvm.functions.Function1<kotlin.Unit, kotlin.Unit> {
    override operator fun invoke(it: kotlin.Unit) {
        val viewModel = fragment.viewModel
        viewModel.launch(block = ViewModelCleanupLambda(viewModel))
    }
}
