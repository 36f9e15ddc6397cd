/*
 * Submits through the repository and fires verifiedEvent only on success. Failures are swallowed
 * by runCatching.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import jp.co.lorrovia.utils.triggerEvent

internal suspend fun VelraLixProductDetailViewModel.ProductDetailSuspendLambda() {
    runCatching {
        repository.submit()
    }.onSuccess {
        verifiedEvent.triggerEvent()
    }
}
