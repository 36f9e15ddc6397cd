/*
 * Suspend block that builds the member card section with isRefresh passed straight through, then
 * stores it in headerSection; the scope is unused.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import kotlinx.coroutines.CoroutineScope

internal class LoadRefreshStateLambda(
    val viewModel: MyBoxTopViewModel,
    val isRefresh: Boolean,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.headerSection.value = viewModel.buildMemberCardSection(isRefresh)
    }
}
