/*
 * Saves the given notice through the model's noticeModel, catching and discarding any exception.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.model2.Notice

internal suspend fun pointCardCoroutine(model: HomeViewModel, notice: Notice) {
    kotlin.runCatching {
        model.noticeModel.saveProfile(notice)
    }
}
