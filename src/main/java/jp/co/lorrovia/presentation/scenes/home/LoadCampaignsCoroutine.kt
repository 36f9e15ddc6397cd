/*
 * Loads campaigns through the view model, returning failures as a Result.
 */
package jp.co.lorrovia.presentation.scenes.home

class LoadCampaignsCoroutine(
    private val model: HomeViewModel
) {
    suspend fun run() = runCatching {
        // キャンペーン一括取得
        model.campaignModel.loadCampaigns(false, true)
    }
}
