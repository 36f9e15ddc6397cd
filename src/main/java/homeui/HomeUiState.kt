package homeui

import app.model2.Notice

/**
 * ホーム画面のお知らせ表示状態
 */
data class HomeUiState(
    /** 表示するお知らせ（ない場合はnull） */
    val notice: Notice? = null,
)
