/*
 * Clears the consent stored by the view model's couponRemindModel when the coroutine runs.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import kotlinx.coroutines.CoroutineScope

internal class CouponInitCoroutine(private val viewModel: CouponViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 失敗しても無視する
        runCatching {
            // runCatching swallows any throwable from clearConsent, so a failure is dropped
            // without reaching the caller.
            viewModel.couponRemindModel.clearConsent()
        }
    }
}
