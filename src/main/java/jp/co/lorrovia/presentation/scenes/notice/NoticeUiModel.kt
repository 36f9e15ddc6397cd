/*
 * Turns a Notice into one row's display values, all derived in the secondary constructor: text,
 * date, a style resource and two View visibility flags.
 */
package jp.co.lorrovia.presentation.scenes.notice

import android.view.View
import jp.co.lorrovia.android.R
import app.model2.Notice
import jp.co.lorrovia.utils.DateHolder

data class NoticeUiModel(
		val title: String,
		val dateString: String,
		val titleStyleId:Int,
		val browserIconVisibility:Int,
		val arrowIconVisibility:Int
) {
	// セカンダリコンストラクタ
	constructor(notice:Notice) : this(
			title = notice.run {
				// 件名
				var temporaryString = title ?: ""
				// Without a messageId the body follows the title directly, with no separator; a
				// null title or message counts as empty.
				if (messageId == null) {
					temporaryString += message ?: "" // 本文を表記
				}
				// result
				temporaryString
			},
			dateString = notice.run{
				// 日付
				DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E)", startDate) ?: ""
			},
			// タイトルのスタイル
			titleStyleId = if (notice.priority == 0){
				// Only priority 0 gets the red style; every other value gets the sub-text one.
				R.style.BodySize2RegularLeftRed
			} else {
				R.style.BodySubText
			},
			// サイトへのリンクのアイコン
			browserIconVisibility = if(
				notice.hasCustomUrl() && (notice.resolveScheme()?.let{
					// HTTP and HTTPS show the browser icon, while the two other named schemes show
					// the arrow; without a custom URL or a resolved scheme, both icons are GONE.
					when(it){
						Notice.NoticeScheme.HTTP, Notice.NoticeScheme.HTTPS -> {true}
						Notice.NoticeScheme.LAWSON -> {false}
						Notice.NoticeScheme.OUTER -> {false}
						else -> {false}
					}
				} ?: false)){
				View.VISIBLE
			}else{
				View.GONE
			},
			arrowIconVisibility = if(
				notice.hasCustomUrl() && (notice.resolveScheme()?.let{
					when(it){
						Notice.NoticeScheme.HTTP, Notice.NoticeScheme.HTTPS -> {false}
						Notice.NoticeScheme.LAWSON -> {true}
						Notice.NoticeScheme.OUTER -> {true}
						else -> {false}
					}
				} ?: false)){
				View.VISIBLE
			}else{
				View.GONE
			}
	)
}
