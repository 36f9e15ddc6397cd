/*
 * Wraps one deferred call as a Runnable. run picks a branch by id and casts the three Any fields
 * to the types that branch expects, so the constructor values must match the id or run throws
 * ClassCastException. Ids 0 through 5 each forward to one static call, and every other id takes
 * the notice-image branch.
 */
package androidx.room

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.ListView
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import jp.co.lorrovia.databinding.NoticeBinding2
import jp.co.lorrovia.presentation.scenes.notice.NoticeBindableItem
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred callbacks; [id] selects which one and how the other values are used.
 */
class CardItemModel(
	@JvmField val type: Any,
	@JvmField val sql: Any,
	@JvmField val id: Int,
	@JvmField val bindArgs: Any
) : Runnable {
	/**
	 * The casts to List<Any?> and to the function type can only be checked against the raw type at
	 * run time, hence the suppression.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		when (this.id) {
			0 -> QueryInterceptorDatabase.k(type as QueryInterceptorDatabase, sql as String, bindArgs as Array<Any?>)
			1 -> QueryInterceptorDatabase.l(type as QueryInterceptorDatabase, sql as String, bindArgs as List<Any?>)
			else -> when (this.id) {
				2 -> BrazeFeedFragment.i(bindArgs as ListView, sql as FeedUpdatedEvent, type as BrazeFeedFragment)
				3 -> BrazeXamarinFormsFeedFragment.d(bindArgs as ListView, sql as FeedUpdatedEvent, type as BrazeXamarinFormsFeedFragment)
				4 -> InAppMessageImmersiveBaseView.b(type as View, sql as InAppMessageImmersiveBaseView, bindArgs as ViewParent)
				5 -> SFMCSdk.Companion.b(type as SFMCSdkModuleConfig, sql as (Any?) -> Unit, bindArgs as Context)

				else -> {
					val progressCanceled = type as Ref.BooleanRef
					val binding = sql as NoticeBinding2
					val item = bindArgs as NoticeBindableItem
					// The image is set only while the shared flag is still false, so a caller that
					// set it to true before this runs leaves the view unchanged.
					if (!progressCanceled.element) {
						binding.imageView.setImageDrawable(item.imageDrawable)
					}
				}
			}
		}
	}

}
