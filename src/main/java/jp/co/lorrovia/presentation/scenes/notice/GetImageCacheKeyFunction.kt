/*
 * Builds a Glide ObjectKey signature for a URI from the string that serviceApi.formatTimestamp
 * returns for that URI and the current time.
 */
package jp.co.lorrovia.presentation.scenes.notice

import android.net.Uri
import com.bumptech.glide.signature.ObjectKey
import java.time.OffsetDateTime

internal class GetImageCacheKeyFunction constructor(private val model:NoticeViewModel) : (Uri) -> ObjectKey {
	override fun invoke(uri:Uri):ObjectKey {
		// URLと現在時刻からキャッシュキーを生成
		val formattedTimestampUri:String = model.serviceApi.formatTimestamp(uri.toString(), OffsetDateTime.now())
		return ObjectKey(formattedTimestampUri)
	}
}
