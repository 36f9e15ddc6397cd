/*
 * Starts the pickup banner auto scroll after the recycler view's first global layout, and removes
 * itself so that later layouts do not restart it.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class GlobalLayoutScrollListener(
    private val recyclerView: RecyclerView,
    private val homeFragment: HomeFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing a listener from a dead observer would throw, so removal is skipped then; the
        // scroll still starts.
        if (recyclerView.viewTreeObserver.isAlive) {
            // 一度だけ実行されるようにリスナを削除
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // スクロール処理を実行
        homeFragment.startPickupBannerAutoScroll(4000L)
    }
}
