/*
 * List row for one TimedValue that shows its formatted expiry date and its count with digit
 * grouping.
 */
package torsavik

import androidx.databinding.ViewDataBinding
import app.lottery.TimedValue
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TwoTextBinding
import jp.co.lorrovia.utils.DateTimeUtils
import com.xwray.groupie.databinding.BindableItem

data class HistoryBindableItem(
    val item: TimedValue
) : BindableItem<ViewDataBinding>((item.expiresAt?.hashCode() ?: 0).toLong()) {

    override fun getLayout(): Int = R.layout.row_torsavik_history_item

    override fun bind(binding: ViewDataBinding, position: Int) {
        val bnd = binding as TwoTextBinding
        item.expiresAt?.let { expiresAt ->
            bnd.firstText.text =
                DateTimeUtils.formatOrNull("yyyy/M/d(E)", expiresAt)
        } ?: kotlin.run {
            // Cleared when expiresAt is null so that a reused view does not keep an earlier row's
            // date.
            bnd.firstText.text = ""
        }
        // Groups digits with the default locale's separator; for example, 1234567 becomes
        // 1,234,567 in an English locale.
        bnd.secondText.text = String.format("%,d", item.count)
    }

}
