/*
 * Immutable screen state for the receipt stamp campaign, whose defaults describe an empty,
 * not-loading screen with blank texts and hidden tags and footer.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Each field has a default, so MideTiaUiModel(isLoading = false) yields the empty state; the two
 * period texts share one format with two blank arguments, and stampCount starts as the hyphen
 * string.
 */
data class MideTiaUiModel(
    val kikakuName: String = "",
    val exchangeEndTime: TextUiModel = TextUiModel(R.string.detailed_receipt_stamp_campaign_start_to_end_time, "", ""),
    val campaignPeriod: TextUiModel = TextUiModel(R.string.detailed_receipt_stamp_campaign_start_to_end_time, "", ""),
    val stampCount: TextUiModel = TextUiModel(R.string.hyphen),
    val stampSheetNum: TextUiModel = TextUiModel(R.string.detailed_receipt_stamp_sheet_num, ""),

    val stampCopyright: String = "",
    val giftName: String = "",
    val detailPageUrl: String? = null,
    val sheetImage: String? = null,
    val stampImage: String? = null,

    val visibleStampCount: Int = 0,

    // visibility
    val tagContainerVisibility: Int = View.GONE,
    val newTagVisibility: Int = View.GONE,
    val footerButtonVisibility: Int = View.GONE,
    // state
    val isLoading: Boolean = false,
)

/** The receipt stamp screen state; the screen classes name it LotteryCampaignUiModel too. */
typealias LotteryCampaignUiModel = MideTiaUiModel
