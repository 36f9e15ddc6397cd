/*
 * Turns each LiveData emission into a screen update, with kind choosing both the target type and
 * the value type. Kinds 0, 2, 3 and any other value bind a UI model to a data binding, while kind
 * 1 drives a coupon fragment from a barcode. Both casts are unchecked, so a target or value of the
 * wrong type throws at the first emission.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import jp.co.lorrovia.databinding.CouponDetailBinding
import jp.co.lorrovia.databinding.PointSpecialCouponDetailBinding3
import jp.co.lorrovia.databinding.SpecialCouponDetailBinding
import jp.co.lorrovia.databinding.TrialCouponDetailBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel

class CouponDetailObserver(private val target: Any,
kind: Int) : Observer<Any?> {
    val kind = kind
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val binding = target as CouponDetailBinding
                binding.setCouponDetail(value as AppCouponDetailUiModel)
            }

            1 -> {
                val fragment = target as AppCouponDetailFragment
                // Only kind 1 accepts null: a null barcode is skipped, whereas the other kinds'
                // non-null casts throw on null.
                val barcode = value as CouponBarcode?
                if (barcode == null) return

                // Every non-null barcode repeats all four steps, including the Adjust event, so a
                // re-emitted barcode is tracked again.
                fragment.viewModel.queryCashbacksUnavailableCardItem()
                (fragment.reducedTaxRateViewModel.value as ReducedTaxRateViewModel).checkReducedTaxRate()
                Glide.with(fragment.binding.logoImage)
                        .load(barcode)
                        .listener(fragment.glideListener)
                        .into(fragment.binding.logoImage)
                val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                Adjust.trackEvent(adjustEvent)
            }
            2 -> {
                val binding = target as PointSpecialCouponDetailBinding3
                binding.setUiModel(value as PointSpecialCouponDetailUiModel)
            }

            3 -> {
                val binding = target as SpecialCouponDetailBinding
                binding.couponDetail = value as SpecialCouponDetailUiModel
            }

            else -> {
                val binding = target as TrialCouponDetailBinding
                binding.uiModel = value as TrialCouponDetailUiModel
            }
        }
    }
}
