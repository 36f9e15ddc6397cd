/*
 * One observer class serves two streams on the special coupon detail fragment, chosen by type:
 * type 0 expects Boolean values that toggle the progress indicator, and any other type expects a
 * nullable CouponBarcode that is loaded into the thumbnail.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import image.ImageLoader
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode

/**
 * バーコードとプログレス表示のオブザーバ
 */
class SpecialCouponObserver(
    private val type: Int,
    private val fragment: SpecialCouponDetailFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if a type-0 observer receives null or a non-Boolean value.
                if (value as Boolean) {
                    fragment.showProgress()
                } else {
                    fragment.dismissProgress()
                }
            }
            else -> {
                (value as CouponBarcode?)?.let {
                    // Null barcodes are ignored; each non-null one is loaded with the fragment's
                    // glide listener and also reports an Adjust event.
                    ImageLoader
                        .with(fragment.binding.thumbnailImage)
                        .load(it)
                        .listener(fragment.glideListener)
                        .into(fragment.binding.thumbnailImage)
                    Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
                }
            }
        }
    }
}
