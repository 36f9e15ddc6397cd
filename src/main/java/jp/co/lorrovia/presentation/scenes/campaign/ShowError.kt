/*
 * Forwards an exception to the shared scene-fragment error handler, with the campaign fragment as
 * context.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class ShowError(private val fragment: CampaignFragment) : (java.lang.Exception) -> Unit {

    override fun invoke(e: java.lang.Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
