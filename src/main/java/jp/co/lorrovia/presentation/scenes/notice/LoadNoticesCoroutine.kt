package jp.co.lorrovia.presentation.scenes.notice

import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent

internal suspend fun NoticeViewModel.loadNotices(){
	try {
		// ロード開始の通知
		loadingState.value = true
		// 取得リスト更新
		loadNotices(false)
		// お知らせ読み込み完了の通知送信
		refreshEvents.triggerEvent()
	} catch (e:Exception) {
		errorEvents.value = Event2(e)
	} finally {
		// Cleared in finally so loading ends on both success and error.
		loadingState.value = false
	}
}

/**
 * The first load of the notice screen, started in the view model's scope: loads the notices once
 * the screen opens, as loadNotices does.
 */
internal class LoadNoticesCoroutine(private val viewModel: NoticeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
		viewModel.loadNotices()
	}
}
