package jp.co.lorrovia.presentation.scenes.webview

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

/**
 * Webビューから退会手続きを実施する場合に、該当画面へ渡す必要のあるパラメータを保持するクラス
 *
 * @property token IDのブラウザトークンを保持します。
 */
data class CancelLidMembershipWebViewParams(val token: TorteBex)
