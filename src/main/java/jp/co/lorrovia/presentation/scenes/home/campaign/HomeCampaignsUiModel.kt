/*
 * Derives the home campaign section's state from the list: an empty list shows the no-entries
 * message and hides the list, otherwise the list shows with an empty message.
 */
package jp.co.lorrovia.presentation.scenes.home.campaign

import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class HomeCampaignsUiModel(
    val list: List<CampaignListAdapter2.Item>,
    val message: TextUiModel = if (list.isEmpty()) TextUiModel(R.string.home_campaign_no_entries) else TextUiModel(""),

    val listVisibility: Int = list.isNotEmpty().toVisibility(),
    val messageVisibility: Int = list.isEmpty().toVisibility()
)
