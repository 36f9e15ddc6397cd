/*
 * An immutable snapshot of what the campaign detail screen shows. The defaults describe the empty
 * screen before a campaign arrives, with the content hidden.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.view.View
import campaign.adapter.RegularCampaignUiModel

data class RegularCampaignState(
    val listedUiModel: RegularCampaignUiModel = RegularCampaignUiModel(),
    val imageUrl: String = "",
    val description: String = "",
    val notice: String = "",
    // Hidden until a campaign has been loaded
    val contentVisibility: Int = View.GONE
)
