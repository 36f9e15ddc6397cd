/*
 * Private file-level function object that takes a coupon and returns Unit without using it.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

/**
 * クーポンを受け取って何もしないハンドラ.
 */
private object NoOpCouponItemHandler: (NonPointMemberCouponItem) -> (Unit) {
    override fun invoke(coupon: NonPointMemberCouponItem) = Unit
}
