package bonuspoint

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemBonusPointSectionHeaderBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Header of the bonus-point section on the campaign tab. The layout has no bound views.
 */
class BonusPointHeaderItem : BindableItem<ListItemBonusPointSectionHeaderBinding>() {

  override fun getLayout(): Int = R.layout.list_item_bonus_point_section_header

  override fun bind(binding: ListItemBonusPointSectionHeaderBinding, position: Int) {
  }
}
