package jp.co.lorrovia.presentation.scenes.notice

import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent

internal suspend fun NoticeViewModel.loadNotices(){
	try {
		// ロード開始の通知
		loadingState.value = true
		// 取得リスト更新
		fetchNotices(false)
		// お知らせ読み込み完了の通知送信
		triggerEvent(refreshEvent)
	} catch (e:Exception) {
		errorEvent.value = Event2(e)
	} finally {
		// Cleared in finally so loading ends on both success and error.
		loadingState.value = false
	}
}
