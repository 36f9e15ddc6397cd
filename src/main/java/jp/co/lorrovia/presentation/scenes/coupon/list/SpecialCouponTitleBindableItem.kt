/*
 * Static header row that inflates the special coupon title layout and binds nothing, so it carries
 * no data or callbacks.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R

internal class SpecialCouponTitleBindableItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {
    override fun getLayout() = R.layout.list_item_special_coupon_title

    override fun bind(binding: ViewDataBinding, position: Int) {}
}
