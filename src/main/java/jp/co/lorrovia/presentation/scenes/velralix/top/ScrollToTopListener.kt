/*
 * Scrolls the top screen's list back to its first position whenever any event arrives, ignoring
 * the event's content.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.utils.Event2

/**
 * トップへのスクロール指示を扱うハンドラです。
 */
internal class ScrollToTopListener(private val fragment: VelraLixTopFragment) : (Event2<*>) -> Unit {
    override fun invoke(event: Event2<*>) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
