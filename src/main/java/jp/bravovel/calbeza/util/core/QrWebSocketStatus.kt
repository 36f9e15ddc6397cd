/*
 * Lists WebSocket connection states, each carrying a Japanese label as its state text.
 */
package jp.bravovel.calbeza.util.core

enum class QrWebSocketStatus(val state: String) {
    NONE("WebSocket 切断"),
    CONNECTED("WebSocket 接続"),
    CONNECTING_RETRY("WebSocket 接続リトライ"),
    CLOSING_RETRY("WebSocket 切断リトライ"),
    RECEIVED_PAY_COMP("WebSocket 完了通知受信"),
    ERROR("WebSocket エラー")
}
