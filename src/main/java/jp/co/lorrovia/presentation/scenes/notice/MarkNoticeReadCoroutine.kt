package jp.co.lorrovia.presentation.scenes.notice

import java.time.OffsetDateTime

// 現在時刻を渡してリポジトリの処理を呼び出し、その結果を返す
internal suspend fun NoticeViewModel.markNoticeRead(isRefresh:Boolean) =
	serviceApi.getExpiry(
			OffsetDateTime.now(),
			isRefresh
	)
