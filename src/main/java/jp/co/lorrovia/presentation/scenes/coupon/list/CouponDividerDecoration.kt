/*
 * RecyclerView calls getItemOffsets for each child, and the decoration looks up that child's
 * Groupie item to decide whether to add a bottom gap. The gap size is resolved once, from
 * isAppCoupon, when the decoration is constructed.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R

/**
 * リストアイテムの下に一定の間隔をあけるItemDecoration
 *
 * [CouponDividerDecoration.CouponDividerItem] の実装クラスの下にのみ間隔をあける
 */
class CouponDividerDecoration(context: Context, isAppCoupon: Boolean) : RecyclerView.ItemDecoration() {

    private val dividerMargin = context.resources.getDimensionPixelSize(
        if (isAppCoupon) R.dimen.app_coupon_divider_margin else R.dimen.coupon_divider_margin)

    interface CouponDividerItem

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)
        val item = (viewHolder as? GroupieViewHolder)?.item
        // A holder that is not a GroupieViewHolder yields a null item and so a zero offset; set
        // also overwrites any values already in outRect.
        outRect.set(0, 0, 0,  if (item is CouponDividerItem) dividerMargin else 0)
    }
}
