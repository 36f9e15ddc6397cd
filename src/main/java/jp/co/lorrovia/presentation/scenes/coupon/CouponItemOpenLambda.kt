/*
 * Adapts CouponFragment.openCouponDetail so it can be passed where a (NonPointMemberCouponItem) ->
 * Unit is expected. It opens the detail with no login or flag checks.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

/**
 * クーポンの詳細を開くコールバック
 */
internal class CouponItemOpenLambda(
  private val fragment: CouponFragment
) : Function1<NonPointMemberCouponItem, Unit> {
  override fun invoke(
    p1: NonPointMemberCouponItem
  ) {
    fragment.openCouponDetail(p1)
  }
}
