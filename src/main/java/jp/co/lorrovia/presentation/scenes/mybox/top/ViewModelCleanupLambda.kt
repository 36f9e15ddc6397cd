/*
 * Suspend block that calls clearConsent on couponRemindModel; runCatching swallows any failure, so
 * it never reaches the launching coroutine.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import kotlinx.coroutines.CoroutineScope

internal class ViewModelCleanupLambda(val viewModel: MyBoxTopViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        kotlin.runCatching { viewModel.couponRemindModel.clearConsent() }
    }
}
