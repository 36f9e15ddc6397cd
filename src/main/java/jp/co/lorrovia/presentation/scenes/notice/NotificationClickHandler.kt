/*
 * Handles a tap on a notice by logging a select_content analytics event, then handing contentUrl
 * to the fragment's customUrlHandler, whose callback, when called, navigates to the web view
 * activity with the URL it receives. No contentUrl means nothing happens; a missing context means
 * the event is logged but nothing opens.
 */
package jp.co.lorrovia.presentation.scenes.notice

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import app.model2.Notice
import java.time.format.DateTimeFormatter

/**
 * お知らせがクリックされたときの処理の実装クラス
 */
internal class NotificationClickHandler(private val fragment:NoticeFragment) : (Notice) -> Unit {
	override fun invoke(notice:Notice) {
		// 遷移先を取得
		val url = notice.contentUrl ?: return // 取得できなければ何もしない
		
		// Firebase送信
		val formattedDateString = notice.sendDate?.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
		val dateStringWithPrefix = formattedDateString ?: ""
		val titleString = notice.title ?: ""
		// item_id is the yyyyMMdd send date and the title joined by an underscore; a missing part
		// becomes empty, so a notice lacking both gives "_".
		val idParam = "${dateStringWithPrefix}_$titleString"
		fragment.sendFirebaseAnalyticsEvent("select_content"){
			param("content_type", "notice_top")
			param("item_id", idParam)
		}

		// カスタムURLとして処理し、Webビューで開く場合は遷移する
		val context = fragment.context ?: return
		fragment.customUrlHandler.handleUrl(context, url) { urlToOpen ->
			// arguments生成
			val myArguments = bundleOf(
				"URL" to urlToOpen,
				"FA_SCREEN_NAME" to "notice_detail"
			)
			// Nav処理
			fragment.view?.let { Navigation.findNavController(it) }?.apply {
				// Nav先
				val elementDestinationId = R.id.action_notificationFragment_to_webViewActivity
				// 遷移
				navigate(elementDestinationId, myArguments)
			}
			true
		}
	}
}
