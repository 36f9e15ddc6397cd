/*
 * Reacts to a notice tap in the view model. Nothing happens unless notices holds a list containing
 * the notice and the notice has a custom URL. In that case a coroutine passes its toReplaceMarkUri
 * result to removeNotice, a copy marked read replaces it at the same index, and clickEvent carries
 * that copy.
 */
package jp.co.lorrovia.presentation.scenes.notice

import android.net.Uri
import app.model2.Notice
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

internal class OnNotificationClickedFunction(private val model: NoticeViewModel) : (Notice) -> Unit {
	override fun invoke(notice: Notice) {
		handleClick(notice)
	}

	/**
	 * お知らせがクリックされたときの挙動を定義したメソッド
	 * @param notice クリックされたお知らせ
	 */
	private fun handleClick(notice: Notice) {
		// 取得リストから対応するデータ取得
		model.notices.value?.let{ noticeList->
			// クリックされたお知らせのIndexを取得
			val indexOfNotice = noticeList.indexOf(notice)
			if (indexOfNotice < 0) { // Indexが0未満の場合は何もしない
				return
			}

			// 外部リンクが付いている場合のみ処理する
			if (notice.hasCustomUrl()) {
				// The list update below does not wait for this coroutine to finish.
				model.launch { // コルーチンで編集
					val replaceMarkUri:Uri = model.toReplaceMarkUri(notice = notice)
					model.removeNotice(replaceMarkUri)
				}

				// 既読にしたお知らせを生成
				val newNotice = notice.copy(isRead = true, isExisting = false)
				noticeList.toMutableList().also {
					// 該当indexのデータをreadにしたデータに変更
					it[indexOfNotice] = newNotice
					// readにしたデータのリストを表示
					model.notices.value = it
				}
				// クリックイベントを通知
				model.clickEvent.value = Event2(newNotice)
			}
		}
	}
}
