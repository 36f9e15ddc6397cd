/*
 * Observer tied to a point special coupon detail fragment, whose kind decides how each value is
 * handled: kind 0 toggles the progress indicator, and any other kind loads a barcode into the icon
 * image and records an Adjust event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide as ImageLoader
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode

// kind 0: show/hide state, otherwise: barcode image to load
class PointSpecialCouponDetailObserver(
    private val fragment: PointSpecialCouponDetailFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a non-null Boolean; any other value makes the cast throw.
                if (value as Boolean) {
                    fragment.showProgress()
                } else {
                    fragment.dismissProgress()
                }
            }
            else -> {
                // A null barcode returns early, so neither the image load nor the Adjust event
                // happens.
                val barcode = value as CouponBarcode? ?: return

                //画像
                fragment.binding.run {
                    ImageLoader.with(iconImage)
                        .load(barcode)
                        .listener(fragment.imageLoadListener)
                        .into(iconImage)
                }
                Adjust.trackEvent(AdjustEvent("tqv9vr"))
            }
        }
    }
}
