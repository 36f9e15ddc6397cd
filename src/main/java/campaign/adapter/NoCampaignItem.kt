package campaign.adapter

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CardBinding2
import o4.a_2

/**
 * Static empty-state card. CampaignItemDecoration still gives it bottom spacing.
 */
class NoCampaignItem : a_2<CardBinding2>() {

  override fun l(): Int = R.layout.list_item_no_campaign

  override fun s(binding: CardBinding2, position: Int) {
  }
}
