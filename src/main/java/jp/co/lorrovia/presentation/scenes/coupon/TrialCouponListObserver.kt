/*
 * Replaces the coupon section with each new trial coupon list, then scrolls back to the top so the
 * first coupon is visible.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.xwray.groupie.databinding.BindableItem

/** おためしクーポン一覧を更新して先頭へスクロールする */
internal class TrialCouponListObserver(private val fragment: TrialCouponFragment) : (List<BindableItem<*>>) -> Unit {

    override fun invoke(coupons: List<BindableItem<*>>) {
        fragment.couponAdapter.update(coupons)
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
