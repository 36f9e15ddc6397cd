/*
 * Looks up one campaign row by campaignId and maps it with RegularCampaignRepository.toCampaign;
 * no matching row yields null.
 */
package jp.co.lorrovia.data.scenes.regularcampaign.storage

import app.campaign.model.RegularCampaign

/**
 * 特別キャンペーン情報を取得する.
 *
 * @return 特別キャンペーンモデル
 */
suspend fun RegularCampaignRepository.fetchCampaign(campaignId: String): RegularCampaign? {
    return database.mileageCampaignItemDao.findByCampaignId(campaignId = campaignId)
        ?.let { RegularCampaignRepository.toCampaign(it) }
}
