/*
 * Runs each time the campaign LiveData changes and replaces the mediator's value with a fully
 * built UI model whose isLoading is false. Null text fields from the campaign become empty
 * strings. The open-now check runs once and drives both the tag container and new tag
 * visibilities, so the two always agree within one mapping.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import androidx.lifecycle.MediatorLiveData
import campaign.model.Campaign
import campaign.model.isOpenNow
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility

/**
 * 案件コンフィグからUIモデルへとマップするための関数オブジェクトです。
 */
internal class CampaignToUiStateMapper(private val uiState: MediatorLiveData<LotteryCampaignUiModel>) : (Campaign) -> Unit {
    override fun invoke(campaign: Campaign) {
        val isCampaignOpened = campaign.isOpenNow()
        // A null stamp count shows the hyphen resource instead of a formatted number, and a null
        // current card page leaves the sheet number argument empty. Footer visibility comes from
        // whether sheetText has non-blank text.
        uiState.value = LotteryCampaignUiModel(
            kikakuName = campaign.kikakuName ?: "",
            exchangeEndTime = TextUiModel(
                R.string.detailed_receipt_stamp_campaign_start_to_end_time,
                campaign.detailTitle ?: "",
                campaign.kikakuDescription ?: ""
            ),
            campaignPeriod = TextUiModel(
                R.string.detailed_receipt_stamp_campaign_start_to_end_time,
                campaign.detailTitle ?: "",
                campaign.noticeText ?: ""
            ),
            stampCount = campaign.stampCount?.let { TextUiModel(R.string.numbers_with_commas, it) }
                ?: TextUiModel(R.string.hyphen),
            stampSheetNum = TextUiModel(
                R.string.detailed_receipt_stamp_sheet_num,
                campaign.currentCardPage?.toString() ?: ""
            ),
            stampCopyright = campaign.stampCopyright ?: "",
            giftName = campaign.giftName ?: "",
            detailPageUrl = campaign.detailPageUrl,
            sheetImage = campaign.sheetImage,
            stampImage = campaign.stampImage,
            visibleStampCount = campaign.currentCardStampCount,
            tagContainerVisibility = isCampaignOpened.toVisibility(),
            newTagVisibility = isCampaignOpened.toVisibility(),
            footerButtonVisibility = (!campaign.sheetText.isNullOrBlank()).toVisibility(),
            isLoading = false
        )
    }
}
