package jp.co.lorrovia.presentation.scenes.coupon

import com.xwray.groupie.databinding.BindableItem as LBindableItem

/** おためしクーポン一覧を更新して先頭へスクロールする */
internal class TrialCouponListObserver(private val fragment: TrialCouponFragment) : (List<LBindableItem<*>>) -> Unit {

    override fun invoke(coupons: List<LBindableItem<*>>) {
        fragment.couponAdapter.update(coupons)
        // Jumps to the top after every update, even when the list is unchanged.
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
