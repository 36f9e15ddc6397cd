/*
 * Fetches notice status through the view model, returning any thrown failure as a Result.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.model2.Notice

class FetchCoroutine(
    private val model: HomeViewModel
) {
    suspend fun run(): Result<Notice> {
        return runCatching {
            model.noticeModel.fetchStatus()
        }
    }
}
