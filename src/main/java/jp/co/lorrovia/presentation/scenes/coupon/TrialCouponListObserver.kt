package jp.co.lorrovia.presentation.scenes.coupon

/** おためしクーポン一覧を更新して先頭へスクロールする */
internal class TrialCouponListObserver(private val fragment: TrialCouponFragment) : (List<LBindableItem<*>>) -> Unit {

    override fun invoke(coupons: List<LBindableItem<*>>) {
        fragment.couponAdapter.B(coupons)
        // Jumps to the top after every update, even when the list is unchanged.
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
