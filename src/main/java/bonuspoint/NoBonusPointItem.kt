package bonuspoint

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EmptyCampaignBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Static empty-state card of the bonus-point section, shown while it has no campaign.
 */
class NoBonusPointItem : BindableItem<EmptyCampaignBinding>() {

  override fun getLayout(): Int = R.layout.list_item_no_bonus_point

  override fun bind(binding: EmptyCampaignBinding, position: Int) {
  }
}
