/*
 * Keeps the horizontal banner list looping by jumping back toward the middle whenever the first or
 * second item, or the last or second-to-last item, becomes visible. On the first usable scroll it
 * caches the adapter's item count, a third of that count as the jump target, and the layout
 * manager, and every later call reuses them. For example, with 30 items, seeing position 0 or 1
 * jumps to 10, and seeing position 29 or 28 jumps to 20. The jumps keep the same content in view
 * only if the items repeat in three equal runs.
 */
package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * ピックアップバナーのスクロールを制御する
 */
class PickupBannerScrollListener : RecyclerView.OnScrollListener() {

    private var layoutManager: LinearLayoutManager? = null
    private var pageOffset = 0
    private var itemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The count is read once, so later changes to the adapter's size are not picked up. With
        // no adapter attached, the method returns without doing anything.
        if (itemCount == 0) {
            recyclerView.adapter?.let {
                itemCount = it.itemCount
            } ?: return
        }

        // With fewer than 3 items, the integer division gives 0, so this line runs again on every
        // call.
        if (pageOffset == 0) {
            pageOffset = itemCount / 3
        }

        if (layoutManager == null) {
            // The cast throws if the RecyclerView uses anything other than a LinearLayoutManager.
            layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        }

        val firstVisibleItemPos = layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition()

        // Only the first matching branch runs, so the two end positions take priority over their
        // neighbours.
        when {
            firstVisibleItemPos == 0 -> {
                layoutManager?.scrollToPositionWithOffset(
                    pageOffset,
                    -recyclerView.computeHorizontalScrollOffset()
                )
            }
            lastVisibleItemPos == itemCount - 1 -> {
                layoutManager?.scrollToPositionWithOffset(
                    pageOffset * 2,
                    recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollOffset()
                )
            }
            // 先頭から2番目のアイテムが最初に表示されている場合も同様に戻す
            firstVisibleItemPos == 1 -> {
                layoutManager?.scrollToPositionWithOffset(
                    pageOffset,
                    -recyclerView.computeHorizontalScrollOffset()
                )
            }
            // 末尾から2番目のアイテムが最後に表示されている場合も同様に戻す
            lastVisibleItemPos == itemCount - 2 -> {
                layoutManager?.scrollToPositionWithOffset(
                    pageOffset * 2,
                    recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollOffset()
                )
            }
        }
    }
}
