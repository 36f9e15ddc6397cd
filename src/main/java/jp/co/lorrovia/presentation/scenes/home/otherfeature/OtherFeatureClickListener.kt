/*
 * Turns a tap on an other-feature cell into a call to the adapter's onClickItem, passing the item
 * at the holder's current adapter position.
 */
package jp.co.lorrovia.presentation.scenes.home.otherfeature

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * その他の機能コンテンツのクリックリスナー
 */
internal class OtherFeatureClickListener(
    /**
     * ViewHolder 本体
     */
    private val viewHolder: OtherFeatureAdapter.OtherFeatureViewHolder,
    /**
     * アダプター
     */
    private val adapter: OtherFeatureAdapter
) : View.OnClickListener {
    /**
     * クリックリスナー
     */
    override fun onClick(view: View) {
        val position = viewHolder.adapterPosition
        // NO_POSITION means the holder has no valid position, so the tap is dropped instead of
        // indexing currentList.
        if (position != RecyclerView.NO_POSITION) {
            val otherFeatureItem = adapter.currentList[position]
            otherFeatureItem?.let { adapter.onClickItem(otherFeatureItem) }
        }
    }
}
