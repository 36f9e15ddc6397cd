/*
 * Carries one banner and its origin index, fixed at bind time, to the holder's onClickItem when
 * the card is tapped.
 */
package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import android.view.View
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

/**
 * ピックアップバナーのクリックリスナー実装
 */
internal class PickupBannerClickListener(
    /**
     * ViewHolder 本体
     */
    private val viewHolder: PickupBannerAdapter.PickupBannerViewHolder,
    /**
     * PickupBannerItem 本体
     */
    private val item: PickupBannerItem,
    /**
     * PickupBannerItem の位置
     */
    private val position: Int,
) : View.OnClickListener {
    /**
     * クリックリスナー
     */
    override fun onClick(view: View) {
        // The position is the index in currentList, not the repeated adapter position.
        viewHolder.onClickItem(item, position)
    }
}
