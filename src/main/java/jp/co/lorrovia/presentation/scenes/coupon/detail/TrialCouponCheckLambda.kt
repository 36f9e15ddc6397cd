/*
 * Suspend check for the trial coupon detail view model that fires removeEvent only when My Box has
 * no unread items.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 体験クーポン詳細画面 データチェック処理
 */
internal class TrialCouponCheckLambda(
    private val viewModel: TrialCouponDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.removeEvent.value?.handled == true) {
            // 削除イベントが処理済みなら何もしない
            return
        }
        // A null from hasUnread counts as not unread, so it also triggers the event.
        if (viewModel.myBoxModel.hasUnread() != true) {
            viewModel.removeEvent.triggerEvent()
        }
    }
}
