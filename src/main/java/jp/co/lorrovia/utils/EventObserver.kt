/*
 * Observes LiveData of Event2 and passes an event's content to the callback only the first time,
 * marking it handled; null events are ignored.
 */
package jp.co.lorrovia.utils

import androidx.lifecycle.Observer

/**
 * Event2を購読するオブザーバー
 */
open class EventObserver<T>(
    val onEventUnhandledContent: (T) -> Unit
) : Observer<Event2<T>?> {
    override fun onChanged(event: Event2<T>?) {
        event?.let {
            // 未処理の場合のみ内容を取り出し、処理済みにする
            val content = if (it.handled) {
                null
            } else {
                it.handled = true
                it.content
            }
            content?.run {
                onEventUnhandledContent(this)
            }
        }
    }
}
