/*
 * Maps each kind of CampaignItem to the thumbnail URL, name and tag visibilities a home campaign
 * row shows. Every branch replaces a null thumbnail or name with an empty string and turns
 * booleans into view visibilities with toVisibility. For mileage, regular and lottery campaigns a
 * closed or expired state switches off both the new and unread tags, so only closed tags can
 * appear. MideTia and BelveTix campaigns have no closed tags and show the unread tag whenever
 * isUnread is true.
 */
package jp.co.lorrovia.presentation.scenes.home.campaign

import android.view.View
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.LotteryItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.MileageItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.MideTiaItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.RegularItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.BelveTixItem
import jp.co.lorrovia.extensions.toVisibility
import campaign.model.isExpiredNow
import campaign.model.isOpenNow
import app.mileage2.CampaignStatus
import app.mileage2.MileageCampaign
import app.campaign.model.RegularCampaign

data class HomeCampaignItemUiModel(
    val thumbnailUrl: String,
    val campaignName: String,
    val entryClosedTagVisibility: Int,
    val applicationClosedTagVisibility: Int,
    val newTagVisibility: Int,
    val unReadTagVisibility: Int
) {
    companion object {
        fun from(campaign: CampaignItem, isUnread: Boolean): HomeCampaignItemUiModel =
            when (campaign) {
                is MideTiaItem -> {
                    // The new tag follows isOpenNow alone, and the unread tag follows isUnread
                    // whatever the campaign's state.
                    HomeCampaignItemUiModel(
                        thumbnailUrl = campaign.item.thumbnailImage.orEmpty(),
                        campaignName = campaign.item.kikakuName.orEmpty(),
                        entryClosedTagVisibility = View.GONE, // tagなし
                        applicationClosedTagVisibility = View.GONE, // tagなし
                        newTagVisibility = campaign.item.isOpenNow().toVisibility(),
                        unReadTagVisibility = isUnread.toVisibility()
                    )
                }
                is MileageItem -> {
                    // The statuses form a collection checked with contains, so entry-closed,
                    // apply-closed and new can each be set independently.
                    val statuses = MileageCampaign.getStatuses(campaign.item)
                    val isEntryClosed = statuses.contains(CampaignStatus.ENTRY_CLOSED)
                    val isApplyClosed = statuses.contains(CampaignStatus.APPLY_CLOSED)

                    // Either closure hides the new and unread tags; for example, statuses NEW and
                    // APPLY_CLOSED with isUnread true give no new tag and no unread tag, while the
                    // apply-closed tag shows.
                    val (isNew, isUnReadTagVisible) =
                        if (isEntryClosed || isApplyClosed) {
                            false to false
                        } else {
                            statuses.contains(CampaignStatus.NEW) to isUnread
                        }

                    HomeCampaignItemUiModel(
                        thumbnailUrl = campaign.item.thumbnailUrl.orEmpty(),
                        campaignName = campaign.item.name.orEmpty(),
                        entryClosedTagVisibility = isEntryClosed.toVisibility(),
                        applicationClosedTagVisibility = isApplyClosed.toVisibility(),
                        newTagVisibility = isNew.toVisibility(),
                        unReadTagVisibility = isUnReadTagVisible.toVisibility()
                    )
                }
                is RegularItem -> {
                    // エントリー終了後は新規・未読タグを出さない
                    val isEntryEnded = RegularCampaign.isEntryEnded(campaign.item)

                    // For example, an unended entry within a week with isUnread false shows only
                    // the new tag; once the entry has ended, only the entry-closed tag can show.
                    val (isNew, isUnReadTagVisible) =
                        if (isEntryEnded) {
                            false to false
                        } else {
                            RegularCampaign.isEntryWithinWeek(campaign.item) to isUnread
                        }

                    // Regular campaigns never show the application-closed tag.
                    HomeCampaignItemUiModel(
                        thumbnailUrl = campaign.item.thumbnailUrl.orEmpty(),
                        campaignName = campaign.item.name.orEmpty(),
                        entryClosedTagVisibility = isEntryEnded.toVisibility(),
                        applicationClosedTagVisibility = View.GONE,
                        newTagVisibility = isNew.toVisibility(),
                        unReadTagVisibility = isUnReadTagVisible.toVisibility()
                    )
                }
                is LotteryItem -> {
                    // Expiry drives both the application-closed tag and the suppression of the new
                    // and unread tags.
                    val isExpired = campaign.item.isExpiredNow()

                    val (isNew, isUnReadTagVisible) =
                        if (isExpired) { // new出てても出さない
                            false to false
                        } else {
                            campaign.item.isOpenNow() to isUnread
                        }

                    HomeCampaignItemUiModel(
                        thumbnailUrl = campaign.item.thumbnailImage.orEmpty(),
                        campaignName = campaign.item.kikakuName.orEmpty(),
                        entryClosedTagVisibility = View.GONE,
                        applicationClosedTagVisibility = isExpired.toVisibility(), // 通用期限外
                        newTagVisibility = isNew.toVisibility(),
                        unReadTagVisibility = isUnReadTagVisible.toVisibility()
                    )
                }
                is BelveTixItem -> {
                    // The new tag shows only while the campaign has started and has not expired,
                    // so it stays hidden before the start and after expiry, while unread still
                    // follows isUnread.
                    HomeCampaignItemUiModel(
                        thumbnailUrl = campaign.item.getThumbnailImage().orEmpty(),
                        campaignName = campaign.item.getTitle().orEmpty(),
                        entryClosedTagVisibility = View.GONE,
                        applicationClosedTagVisibility = View.GONE, // tagなし
                        newTagVisibility = (campaign.item.hasStarted() && !campaign.item.isExpired()).toVisibility(),
                        unReadTagVisibility = isUnread.toVisibility()
                    )
                }
            }
    }
}
