package bonuspoint

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemBonusPointSectionHeaderBinding
import com.xwray.groupie.databinding.BindableItem as a_2

/**
 * Header of the bonus-point section on the campaign tab. The layout has no bound views.
 */
class BonusPointHeaderItem : a_2<ListItemBonusPointSectionHeaderBinding>() {

  override fun getLayout(): Int = R.layout.list_item_bonus_point_section_header

  override fun bind(binding: ListItemBonusPointSectionHeaderBinding, position: Int) {
  }
}
