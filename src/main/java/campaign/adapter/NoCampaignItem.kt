/*
 * Groupie row that inflates the empty-state card shown when there is no campaign; it binds no
 * data.
 */
package campaign.adapter

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CardBinding2
import com.xwray.groupie.databinding.BindableItem

class NoCampaignItem : BindableItem<CardBinding2>() {

  override fun getLayout(): Int = R.layout.list_item_no_campaign

  override fun bind(binding: CardBinding2, position: Int) {
  }
}
