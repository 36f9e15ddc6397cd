/*
 * Marks the notice as read once the first card becomes visible on screen during scrolling, and
 * then calls removeScrollListener.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.view.ViewTreeObserver

/**
 * スクロール表示リスナー。
 */
class ScrollVisibilityListener(private val fragment: HomeFragment) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // The shared visibleRect is overwritten on each call; only the returned visibility flag is
        // used.
        fragment.binding.cardFirst.getGlobalVisibleRect(HomeFragment.visibleRect)
            .also { visible ->
                if (visible) {
                    fragment.homeViewModel.markNoticeAsRead()
                    fragment.removeScrollListener()
                }
            }
    }
}
