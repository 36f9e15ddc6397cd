/*
 * Accepts any value, ignores it, and jumps the fragment's RecyclerView to position 0 without
 * animating.
 */
package jp.co.lorrovia.presentation.scenes.notice

import jp.co.lorrovia.utils.Event2

/**
 * お知らせ一覧を先頭までスクロールする処理
 */
internal class ScrollToTopAction(private val fragment:NoticeFragment) : (Any?) -> Unit {
	override fun invoke(ignored:Any?) {
		fragment.binding.recyclerView.scrollToPosition(0)
	}
}
