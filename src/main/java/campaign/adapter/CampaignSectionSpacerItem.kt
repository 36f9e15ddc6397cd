/*
 * Groupie row that only inflates the section spacer layout; bind has nothing to set because the
 * layout takes no data.
 */
package campaign.adapter

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SpacerBinding
import com.xwray.groupie.databinding.BindableItem

class CampaignSectionSpacerItem : BindableItem<SpacerBinding>() {

  override fun getLayout(): Int = R.layout.list_item_campaign_section_spacer

  override fun bind(binding: SpacerBinding, position: Int) {
  }
}
