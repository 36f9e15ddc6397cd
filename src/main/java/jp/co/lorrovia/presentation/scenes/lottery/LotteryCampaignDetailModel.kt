package jp.co.lorrovia.presentation.scenes.lottery

import android.view.View
import jp.co.lorrovia.presentation.view.TextUiModel
import lottery.LotteryCampaign

/**
 * One lottery campaign as a card shows it: in the campaign list (list_item_lottery_campaign) and
 * at the head of the lottery campaign screen. The binding classes read the fields directly.
 */
class LotteryCampaignDetailModel(
    @JvmField val image: String,
    @JvmField val campaignName: String,
    /** The application period (campaign start to receipt end). */
    @JvmField val titlePeriodText: TextUiModel,
    /** The entry period (campaign start to campaign end). */
    @JvmField val stampPeriodText: TextUiModel,
    @JvmField val stampStockText: TextUiModel,
    @JvmField val stampStockVisibility: Int,
    @JvmField val tagsVisibility: Int,
    @JvmField val newTagVisibility: Int,
    @JvmField val pickUpTagVisibility: Int,
    @JvmField val unreadTagVisibility: Int,
    @JvmField val expiredTagVisibility: Int,
) {
    /** Screen head: open tag, ended tag, title, name, stamps and summary. */
    constructor(
        logoImageBaseUrl: String,
        tagViewForActiveVisibility: Int,
        tagViewForExpiredVisibility: Int,
        tagTextVisibility: Int,
        applicationPeriodText: String,
        titleText: TextUiModel,
        stampCount: TextUiModel,
        summaryText: TextUiModel,
    ) : this(
        image = logoImageBaseUrl,
        campaignName = applicationPeriodText,
        titlePeriodText = summaryText,
        stampPeriodText = titleText,
        stampStockText = stampCount,
        stampStockVisibility = View.VISIBLE,
        tagsVisibility = tagTextVisibility,
        newTagVisibility = tagViewForActiveVisibility,
        pickUpTagVisibility = View.GONE,
        unreadTagVisibility = View.GONE,
        expiredTagVisibility = tagViewForExpiredVisibility,
    )

    /** List card: under entry, before entry, ended and unread marks. */
    constructor(
        image: String,
        isUnderEntryVisible: Int,
        isBeforeEntryVisible: Int,
        isExpiredVisible: Int,
        isCloseVisible: Int,
        title: String,
        applicationPeriod: TextUiModel,
        requiredStamps: TextUiModel,
        isSelected: Int,
        entryPeriod: TextUiModel,
    ) : this(
        image = image,
        campaignName = title,
        titlePeriodText = applicationPeriod,
        stampPeriodText = entryPeriod,
        stampStockText = requiredStamps,
        stampStockVisibility = View.VISIBLE,
        tagsVisibility = isCloseVisible,
        newTagVisibility = isUnderEntryVisible,
        pickUpTagVisibility = isBeforeEntryVisible,
        unreadTagVisibility = isSelected,
        expiredTagVisibility = isExpiredVisible,
    )

    // Names the screen's binding reads.
    @JvmField val tagFirstVisibility: Int = newTagVisibility
    @JvmField val tagSecondVisibility: Int = expiredTagVisibility
    @JvmField val firstText: TextUiModel = stampPeriodText
    @JvmField val thirdText: String = campaignName
    @JvmField val fifthText: TextUiModel = stampStockText
    @JvmField val sixthText: TextUiModel = titlePeriodText

    /** The summary under the title. */
    val detailText: TextUiModel
        get() = titlePeriodText

    companion object {
        /** Campaign start to campaign end. */
        fun createTitle(campaign: LotteryCampaign): TextUiModel =
            LotteryCampaignUiModel.fromNoticeText(campaign)

        /** Campaign start to receipt end. */
        fun createSubtitle(campaign: LotteryCampaign): TextUiModel =
            LotteryCampaignUiModel.fromKikakuDescription(campaign)

        fun applicationPeriodText(campaign: LotteryCampaign): TextUiModel = createSubtitle(campaign)

        fun entryPeriodText(campaign: LotteryCampaign): TextUiModel = createTitle(campaign)
    }
}
