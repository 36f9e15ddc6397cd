/*
 * Groupie row that binds a TextUiModel title into the campaign section header layout; with no
 * title given, it uses the stamp section title.
 */
package campaign.adapter

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FallbackTextBinding2
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem

/**
 * The item id is the title's hash code, so headers with equal titles get equal ids.
 */
class CampaignSectionHeaderItem(private val title: TextUiModel) : BindableItem<FallbackTextBinding2>(title.hashCode().toLong()) {

  constructor() : this(TextUiModel(R.string.campaign_section_stamp))

  override fun getLayout(): Int = R.layout.list_item_campaign_section_header

  override fun bind(binding: FallbackTextBinding2, position: Int) {
    binding.text = title
  }
}
