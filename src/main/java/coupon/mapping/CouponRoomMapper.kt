/*
 * Builds Room cache rows from campaign list responses. toCacheEntity turns a campaign group into a
 * SpecialPointGroupEntity, and toRecordEntity turns a campaign into a BonusPointItemEntity. Each
 * call reads the clock once and uses that instant as `createdAt`. For `updatedAt`, it stores
 * whatever PushModuleHelper.currentDateTime returns for the same instant.
 */
package coupon.mapping

import coupon.data.CampaignListResponse
import java.time.OffsetDateTime
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupEntity

internal object CouponRoomMapper {
    fun toCacheEntity(item: CampaignListResponse.Campaign.CampaignGroup): SpecialPointGroupEntity {
        // Reading the clock once ties `createdAt` and the `updatedAt` input to the same instant.
        // CampaignCouponMapper, by contrast, reads the clock twice.
        val now = OffsetDateTime.now()

        // A null groupId is stored as an empty string, and the id is left null for Room to assign.
        return SpecialPointGroupEntity(
            id = null,
            getPointGroup = item.getPointGroup,
            campaignId = item.campaignId,
            groupId = item.groupId.orEmpty(),
            groupThumbnailUrl = item.groupThumbnailUrl,
            groupName = item.groupName,
            groupNotice = item.groupNotice,

            createdAt = now,
            updatedAt = PushModuleHelper.currentDateTime(now)
        )
    }

    fun toRecordEntity(item: CampaignListResponse.Campaign): BonusPointItemEntity {
        val now = OffsetDateTime.now()

        // Unlike toCacheEntity, every response field is passed through unchanged with no null
        // defaulting. Only `id` is left null.
        return BonusPointItemEntity(
            id = null,
            campaignId = item.campaignId,
            entryPossibleCount = item.entryPossibleCount,
            campaignName = item.campaignName,
            listSentence = item.listSentence,
            thumbnailUrl = item.thumbnailUrl,
            campaignStartDate = item.campaignStartDate,
            campaignEndDate = item.campaignEndDate,
            getPointType = item.getPointType,
            getPoint = item.getPoint,
            detailHeadline = item.detailHeadline,
            detailExplain = item.detailExplain,
            detailNotice = item.detailNotice,

            createdAt = now,
            updatedAt = PushModuleHelper.currentDateTime(now)
        )
    }
}
