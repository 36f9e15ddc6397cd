/*
 * Holds the display state of the campaign detail screen: the list item's model plus image, stamps,
 * description, notice and footer button.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * With all defaults, every optional part is GONE, stamps read as a hyphen, and the footer button
 * has empty text and false.
 */
data class MileageCampaignDetailUiModel(
    val listedUiModel: MileageCampaignUiModel = MileageCampaignUiModel(),
    val imageUrl: String = "",
    val stamps: TextUiModel = TextUiModel(R.string.hyphen),
    val stampsVisibility: Int = View.GONE,
    val description: String = "",
    val notice: String = "",
    val footerButton: ButtonUiModel = ButtonUiModel(TextUiModel(""), false),
    val footerButtonVisibility: Int = View.GONE,
    val isInLoading: Boolean = false
) {
    companion object
}
