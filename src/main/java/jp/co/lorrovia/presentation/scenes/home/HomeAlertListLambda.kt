/*
 * Hands the list from each home-alerts UI model to the fragment's alert adapter through
 * submitList.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertsUiModel

internal class HomeAlertListLambda(
    private val fragment: HomeFragment,
) : (HomeAlertsUiModel) -> Unit {
    override fun invoke(uiModel: HomeAlertsUiModel) {
        fragment.homeAlertAdapter.submitList(uiModel.list)
    }
}
