package jp.co.lorrovia.presentation.scenes.lottery

import android.view.View
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * State of the lottery campaign screen. While loading (or with no campaign) there is no detail
 * and the content is hidden. The binding classes read the fields directly.
 */
class LotteryCampaignModel(
    @JvmField val detail: LotteryCampaignDetailModel?,
    @JvmField val detailText: TextUiModel?,
    @JvmField val detailImageBaseUrl: String,
    @JvmField val detailText1: String,
    @JvmField val detailText2: String,
    @JvmField val applicationButton: ButtonUiModel,
    @JvmField val noteVisibility: Int,
    @JvmField val isLoading: Boolean,
) {
    // Names the screen's binding reads.
    @JvmField val rootVisibility: Int = if (detail != null) View.VISIBLE else View.GONE
    @JvmField val periodText: String = detailText1
    @JvmField val stampsText: String = detailText2
    @JvmField val frameVisibility: Int = noteVisibility
    @JvmField val buttonModel: ButtonUiModel = applicationButton

    companion object {
        /** No campaign to show; isLoading tells whether one is still being loaded. */
        fun create(isLoading: Boolean): LotteryCampaignModel =
            LotteryCampaignModel(
                detail = null,
                detailText = null,
                detailImageBaseUrl = "",
                detailText1 = "",
                detailText2 = "",
                applicationButton = ButtonUiModel(TextUiModel(""), false),
                noteVisibility = View.GONE,
                isLoading = isLoading
            )

        fun createUiState(isLoading: Boolean): LotteryCampaignModel = create(isLoading)
    }
}
