package jp.co.lorrovia.presentation.scenes.mybox.top

/**
 * マイ BOX トップ画面に関するイベント状態。
 */
enum class MyBoxTopEvent {
    /**
     * チュートリアル。
     */
    TUTORIAL,

    /**
     * 削除のお知らせダイアログ。
     */
    DELETION,

    /**
     * 軽減税率のダイアログ。
     */
    REDUCED_TAX_RATE,

    /**
     * 表示中のダイアログなし。
     */
    NOTHING
}
