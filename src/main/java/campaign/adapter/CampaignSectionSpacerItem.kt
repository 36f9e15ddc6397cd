package campaign.adapter

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SpacerBinding
import com.xwray.groupie.databinding.BindableItem as a_2

/**
 * Takes no id argument and binds nothing. The layout alone provides the gap.
 */
class CampaignSectionSpacerItem : a_2<SpacerBinding>() {

  override fun getLayout(): Int = R.layout.list_item_campaign_section_spacer

  override fun bind(binding: SpacerBinding, position: Int) {
  }
}
