/*
 * Lists the stamp rally messages and dialogs: stamp acquisition outcomes, display limits, feature
 * disablement and permission requests.
 */
package jp.co.lorrovia.presentation.scenes.belvetix

enum class BelveTixMessage {
    SEND_LOG_LIMIT, // スタンプ獲得ログ送信上限到達
    FIRST_GET_STAMP_MESSAGE, // 初めてスタンプ獲得通信
    IS_REACHED_MAX_STAMP, // スタンプ上限到達時にスタンプ獲得通信
    CAN_NOT_DISPLAY, // スタンプ表示制限欄に入っている
    STAMP_RALLY_DISABLED, // スタンプラリー機能の無効化の有無
    REQUEST_LOCATION_PERMISSION, // 位置情報許可ダイアログ
    REQUEST_BLUETOOTH_PERMISSION, // Bluetooth許可ダイアログ
    STAMP_ALREADY_ACQUIRED,
}
