/*
 * Reads campaign rows from the Room database and turns them into RegularCampaign models.
 * getCampaigns maps every row returned by findByTypeZero. The companion mapper is public so that
 * the fetchCampaign extension can convert a single row the same way.
 */
package jp.co.lorrovia.data.scenes.regularcampaign.storage

import javax.inject.Inject
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.utils.DateHolder
import app.campaign.model.RegularCampaign
import repository.CampaignRepository

/**
 * 特別キャンペーンのリポジトリ.
 *
 * @property database データベース
 */
class RegularCampaignRepository @Inject constructor(val database: LaxDatabase) : CampaignRepository {

    companion object {
        fun toCampaign(entity: MileageCampaignEntity): RegularCampaign {
            // A row without an id throws IllegalStateException. A missing name, explanation or
            // notice becomes an empty string, while the other nullable fields pass through. Entry
            // dates are parsed from fourteen-digit text in year, month, day, hour, minute, second
            // order.
            return RegularCampaign(
                id = entity.id ?: throw IllegalStateException(),
                campaignId = entity.campaignId,
                campaignType = entity.campaignType,
                name = entity.campaignName.orEmpty(),
                thumbnailUrl = entity.thumbnailUrl,
                entryStartDate = DateHolder.DateTimeUtils.parseDateTime(
                    entity.entryStartDate,
                    "yyyyMMddHHmmss",
                    true
                ),
                entryEndDate = DateHolder.DateTimeUtils.parseDateTime(entity.entryEndDate, "yyyyMMddHHmmss", true),
                sortPriority = entity.displayPriority,
                campaignImageUrl = entity.campaignImageUrl,
                description = entity.campaignExplain.orEmpty(),
                notice = entity.detailNotice.orEmpty(),
                detailsUrl = entity.detailPageUrl,
                myPageUrl = entity.myPageUrl
            )
        }
    }

    /**
     * 取得処理.
     *
     * @return 特別キャンペーンモデルのリスト
     */
    override suspend fun getCampaigns(): List<RegularCampaign> {
        // One row with a null id aborts the whole list.
        return database.mileageCampaignItemDao.findByTypeZero().map { toCampaign(it) }
    }
}
