/*
 * Campaign card state whose defaults give an empty card: all tags and the stamp count are hidden,
 * both periods are formatted with empty strings, and the stamp count reads as a hyphen.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel
import lottery.LotteryCampaign

data class LotteryCampaignUiModel(
    val apliMainImage: String = "",
    val newTagVisibility: Int = View.GONE,
    val unReadTagVisibility: Int = View.GONE,
    val applicationClosedTagVisibility: Int = View.GONE,
    val tagContainerVisibility: Int = View.GONE,
    val name: String = "",
    val period: TextUiModel = TextUiModel(R.string.lottery_campaign_period_format, "", ""),
    val stampCount: TextUiModel = TextUiModel(R.string.hyphen),
    val stampCountVisibility: Int = View.GONE,
    val applicationPeriod: TextUiModel = TextUiModel(R.string.lottery_campaign_period_format, "", "")
) {
    companion object {
        /**
         * Feeds detailTitle and noticeText into the period format string, and a missing value
         * becomes an empty string.
         */
        fun fromNoticeText(data: LotteryCampaign): TextUiModel =
            TextUiModel(R.string.lottery_campaign_period_format, data.detailTitle.orEmpty(), data.noticeText.orEmpty())

        /**
         * Same mapping as fromNoticeText, but with kikakuDescription as the second format
         * argument.
         */
        fun fromKikakuDescription(data: LotteryCampaign): TextUiModel =
            TextUiModel(R.string.lottery_campaign_period_format, data.detailTitle.orEmpty(), data.kikakuDescription.orEmpty())
    }
}
