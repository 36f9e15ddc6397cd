/*
 * Pushes the alert list held in an OtherFeaturesUiModel into the fragment's other-feature adapter.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.home.otherfeature.OtherFeaturesUiModel

class SubmitAlertsLambda(private val fragment: HomeFragment): (OtherFeaturesUiModel) -> Unit {
    override fun invoke(otherFeaturesUiModel: OtherFeaturesUiModel) {
        // If the adapter is null, for example before the view exists, the update is dropped with
        // no error.
        fragment.otherFeatureAdapter?.submitList(otherFeaturesUiModel.list)
    }
}
