/*
 * Immutable detail-screen state that combines the list-level campaign model with the image, texts,
 * footer button and visibility flags.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.view.View
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

data class LotteryCampaignDetailUiModel(
    val parentUiModel: LotteryCampaignUiModel,
    val tagContainerVisibility: Int,
    val imageUrl: String,
    val description: String,
    val notice: String,
    val footerButton: ButtonUiModel,
    val footerButtonVisibility: Int,
    val isInLoading: Boolean
) {
    companion object {
        /**
         * Builds a placeholder with every text empty and both the tag container and the footer
         * button hidden; only the loading flag comes from the caller.
         */
        fun empty(isInLoading: Boolean) =
            LotteryCampaignDetailUiModel(
                LotteryCampaignUiModel(),
                View.GONE,
                "",
                "",
                "",
                ButtonUiModel(TextUiModel("")),
                View.GONE,
                isInLoading
            )
    }
}
