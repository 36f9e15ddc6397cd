package jp.co.lorrovia.presentation.scenes.mystore.select

import jp.co.lorrovia.presentation.view.TextUiModel

class NoticeUiModel(
    val order: Int,
    val notice: TextUiModel,
) {
    /**
     * The empty companion lets extension functions be declared on NoticeUiModel.Companion.
     */
    companion object
}
