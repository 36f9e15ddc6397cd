/*
 * Lists the two branches a caller may take for the point app.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

/**
 *  dポイントアプリ操作の分岐パターンを表す
 */
enum class DPointAppAction {
    ShowDPointApp,

    ConfirmDPointApp
}
