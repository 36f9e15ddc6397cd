/*
 * Passes any exception straight to the shared BaseSceneFragment error handler for this fragment.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class ShowErrorLambda(
    private val fragment: LotteryCampaignFragment
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        BaseSceneFragment.handleError(fragment, exception)
    }
}
