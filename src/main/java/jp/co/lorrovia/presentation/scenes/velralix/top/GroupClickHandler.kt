/*
 * Handles the button on a reservation card. It logs a search-store event when the order has a
 * title, selects the order for a logged-in user, and reloads the store list only when no
 * cancellation is needed.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import clickcollect.VelraLixOrder
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

/**
 * CCトップ画面の予約カードのボタンクリックを扱います。
 */
internal class GroupClickHandler(private val fragment: VelraLixTopFragment) : (VelraLixOrder) -> Unit {
    override fun invoke(order: VelraLixOrder) {
        order.title?.let { fragment.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, SearchStoreAnalytics(it)) }
        val viewModel = fragment.viewModel
        val isSuccess = viewModel.userDataModel.isLogin().let { isLogin ->
            when (isLogin) {
                true -> viewModel.run {
                    reserveModel.run {
                        selectOrder(order)
                        // Success means no cancellation is needed. When one is needed, the cancel
                        // event fires instead and the reload below is skipped.
                        !needsCancel().also {
                            if (it) triggerEvent(cancelEvent)
                        }
                    }
                }
                else -> {
                    // A user who is not logged in gets the store-change event, and the order is
                    // never selected.
                    viewModel.storeChangeEvent.content.invoke(Unit)
                    false
                }
            }
        }
        if (isSuccess) {
            fragment.viewModel.run { launch { loadMyStoreList() } }
        }
    }
}
