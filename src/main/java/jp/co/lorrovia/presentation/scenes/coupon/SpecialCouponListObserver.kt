/*
 * Takes each new special coupon list and sets the recycler view's bottom margin to one of two
 * dimensions, depending on whether the list is empty. It then pushes the list into the fragment's
 * coupon section.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import jp.co.lorrovia.android.R

/**
 * スペシャルクーポンの件数をもとにリスト下部のマージンを調整し、一覧を更新する
 */
internal class SpecialCouponListObserver(private val fragment: CouponFragment) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        fragment.binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = fragment.resources.getDimensionPixelSize(if (list.isEmpty()) R.dimen.special_coupon_empty_margin_bottom else R.dimen.special_coupon_margin_bottom)
        }
        // The unchecked cast checks no elements, so callers must supply only Groupie Group items.
        @Suppress("UNCHECKED_CAST")
        fragment.couponSection.update(list as List<com.xwray.groupie.Group>)
    }
}
