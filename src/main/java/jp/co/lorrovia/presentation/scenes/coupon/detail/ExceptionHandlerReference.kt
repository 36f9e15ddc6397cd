/*
 * Forwards any Throwable it is called with to BaseSceneFragment.handleError, paired with the trial
 * coupon detail fragment given at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class ExceptionHandlerReference(private val receiver: TrialCouponDetailFragment) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        BaseSceneFragment.handleError(receiver, p1)
    }
}
