/*
 * Fetches the home summary; a successful null stays distinct from a failed Result carrying the
 * exception.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation

class LoadEntityCoroutine(
    private val model: HomeViewModel
) {
    suspend fun run(): Result<EventAreaInformation?> {
        return runCatching {
            model.homeModel.getHomeSummary()
        }
    }
}
