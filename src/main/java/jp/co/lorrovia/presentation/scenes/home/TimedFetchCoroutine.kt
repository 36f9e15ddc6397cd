/*
 * Fetches expiry as of now and posts the outcome, wrapped in an Event.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.Event
import java.time.OffsetDateTime

class TimedFetchCoroutine(
    private val model: HomeViewModel
) {
    suspend fun run(): Result<Unit> {
        return runCatching {
            val now = OffsetDateTime.now()
            // A throw here skips the post; postValue can be called off the main thread.
            model.noticeModel.fetchExpiry(now).also {
                model.authResult.postValue(Event(it))
            }
        }
    }
}
