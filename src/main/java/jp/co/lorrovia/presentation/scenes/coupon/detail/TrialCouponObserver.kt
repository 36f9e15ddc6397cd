/*
 * Observes values for TrialCouponDetailFragment, with resultType choosing how to treat each one.
 * With 0, a non-null CouponBarcode is loaded into imageSecond through Glide and an Adjust event is
 * tracked. With any other value, the fragment's progress is shown or hidden.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode

class TrialCouponObserver(
    val fragment: TrialCouponDetailFragment,
    val resultType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (resultType) {
            0 -> {
                val barcode = value as CouponBarcode?
                if (barcode != null) {
                    Glide.with(fragment.binding.imageSecond).load(barcode).listener(fragment.thumbnailListener).into(fragment.binding.imageSecond)
                    val token = "ADJUST_EVENT_TOKEN"
                    Adjust.trackEvent(AdjustEvent(token))
                }
            }
            else -> {
                // Values in this case must be non-null Booleans, because this cast throws on
                // anything else.
                val visible = value as Boolean
                if (visible) {
                    fragment.showProgress()
                } else {
                    fragment.dismissProgress()
                }
            }
        }
    }
}
