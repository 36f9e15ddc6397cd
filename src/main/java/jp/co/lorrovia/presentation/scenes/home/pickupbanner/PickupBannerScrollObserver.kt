package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * ピックアップバナーの [RecyclerView.AdapterDataObserver] の実装
 */
class PickupBannerScrollObserver(
    /**
     * ピックアップバナーの LayoutManager
     */
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.AdapterDataObserver() {
    /**
     * 新規要素が追加された際のスクロール処理
     *
     * LayoutManager が [LinearLayoutManager] の場合のみスクロールする
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPosition(itemCount)
    }
}
