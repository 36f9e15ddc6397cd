/*
 * A single Groupie row that inflates the future trial coupon layout and forwards button taps to
 * onClick. Implementing CouponDividerItem gives it the bottom gap from CouponDividerDecoration.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LinerButtonBinding
import com.xwray.groupie.databinding.BindableItem

data class FutureTrialCouponBindableItem(
    val onClick: () -> Unit
) : BindableItem<LinerButtonBinding>(), CouponDividerDecoration.CouponDividerItem {
    override fun getLayout(): Int = R.layout.list_item_future_trial_coupon

    override fun bind(viewBinding: LinerButtonBinding, position: Int) {
        viewBinding.apply {
            button.setOnClickListener { onClick() }
        }
    }
}
