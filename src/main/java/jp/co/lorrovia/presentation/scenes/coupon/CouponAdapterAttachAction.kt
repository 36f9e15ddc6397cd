/*
 * Attaches the fragment's adapter to its RecyclerView, then removes every specialCouponItems
 * observer owned by the view lifecycle, so later emissions no longer reach it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class CouponAdapterAttachAction(private val fragment: CouponFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.binding.recyclerView.let { view ->
            if (view.adapter == null) {
                view.adapter = fragment.adapter
            }
        }
        // 一度だけ処理するため監視を解除する
        fragment.couponViewModel.specialCouponItems.removeObservers(fragment.viewLifecycleOwner)
    }
}
