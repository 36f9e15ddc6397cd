package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Ponta再取得再表示のUI表示用バインドクラス
 * @property error
 * @property retryButtonVisibility
 * @property progressVisibility
 */
data class MyBoxBrateTecErrorUiModel(
        val error: TextUiModel,
        val retryButtonVisibility: Int = View.VISIBLE,
        val progressVisibility: Int = View.GONE
)
