/*
 * Runs the post-purchase steps, each inside its own runCatching so that a failure in one does not
 * stop the rest: first a store-list fetch, then a cart sync, then the finish event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import jp.co.lorrovia.utils.trigger

internal suspend fun VelraLixPaymentStandbyViewModel.confirmPurchaseCoroutine() {
    // 失敗しても後続の処理は続ける
    runCatching {
        with(myStoreModel) {
            // A missing cart throws here, and the surrounding runCatching absorbs it, so only the
            // store-list step is skipped.
            val cart = cart.value ?: throw IllegalStateException()
            if (isAvailable() && cart.shouldRegisterMyStore) {
                val shopCode = cart.shopCode
                if (shopCode != null) {
                    val myStoreList = fetchMyStoreList(shopCode)
                }
            }
        }
    }
    runCatching {
        reserveModel.syncCart()
    }
    mutableFinishEvent.trigger()
}
