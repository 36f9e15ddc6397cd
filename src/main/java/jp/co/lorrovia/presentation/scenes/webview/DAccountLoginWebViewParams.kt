package jp.co.lorrovia.presentation.scenes.webview

/**
 * dアカウント連携ログインWebViewに渡すパラメータを保持するクラスです。
 *
 * @param dAccountConnect dアカウント連携の情報を保持します。
 */
data class DAccountLoginWebViewParams(val dAccountConnect: OidcRelation.DAccountConnect)
