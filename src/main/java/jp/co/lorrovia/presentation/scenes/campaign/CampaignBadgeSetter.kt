/*
 * Adapts a MainActivityViewModel into a (Boolean) -> Unit callback whose every call writes the
 * flag into the model's loadingStates value.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import jp.co.lorrovia.presentation.scenes.MainActivityViewModel

/**
 * Reference to [MainActivityViewModel]'s setHasNewCampaignBadge.
 */
internal class CampaignBadgeSetter internal constructor(private val model: MainActivityViewModel) :
    (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        model.loadingStates.value = loading
    }
}
