/*
 * Two-valued dialog states; HomeViewModel starts them at UNCHECKED and OFF.
 */
package jp.co.lorrovia.presentation.scenes.home

/**
 * ジャルノリア登録の規約確認状態（ポイントカード切り替えダイアログのチェックボックス）
 */
enum class TermsState {
    UNCHECKED,
    CHECKED,
}

/**
 * お知らせ（プッシュ通知）送信の設定状態
 */
enum class SendingPushState {
    OFF,
    ON,
}
