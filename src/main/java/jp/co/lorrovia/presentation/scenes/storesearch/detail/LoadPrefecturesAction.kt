/*
 * Fetches all prefectures and clears loading in both outcomes. It publishes the list unwrapped, or
 * posts the exception to error.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import jp.co.lorrovia.postError

internal suspend fun SelectPrefectureViewModel.loadPrefectures() {
    try {
        // 都道府県取得
        val result = addressUseCase.getAllMessages()
        loading.value = false
        prefectures.value = result
    } catch (e: Exception) {
        loading.value = false
        e.postError(error)
    }
}
