/*
 * Observer body for card availability changes. Its reaction depends on the view model's
 * registration type, so the same state leads to different actions for each account type.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.captcha.base.LinkedAccountType

/**
 * 状態変更ライブデータ監視時の処理内容 ：
 */
internal class SelectionStateLambda(private val fragment: LidDPointCardSelectionFragment) :
    (CardAvailability?) -> Unit {
    override fun invoke(state: CardAvailability?) {
        when (fragment.viewModel.cardRegisterType) {
            LinkedAccountType.DAccount -> {
                // For DAccount, Available logs dpoint_select, while Unavailable or Empty logs
                // dpoint_select_0. AvailableOnlyOne, Error and null log nothing.
                when (state) {
                    CardAvailability.Available -> {
                        fragment.logFirebaseEvent("screen_view", "screen_name", "dpoint_select")
                    }
                    CardAvailability.Unavailable, CardAvailability.Empty -> {
                        fragment.logFirebaseEvent("screen_view", "screen_name", "dpoint_select_0")
                    }
                    else -> {
                    }
                }
            }
            LinkedAccountType.Ponta -> {
                // For Ponta, only Error matters, and it aborts the selection.
                when (state) {
                    CardAvailability.Error -> {
                        fragment.abortSelection()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }
}
