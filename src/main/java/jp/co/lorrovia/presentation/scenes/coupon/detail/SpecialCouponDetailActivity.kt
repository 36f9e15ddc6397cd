/*
 * Shows the special coupon detail screen edge to edge and closes it when the image is tapped. It
 * can also mark the coupon list as changed for the screen that opened it. The top system inset is
 * applied to the frame layout as padding.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageFrameBinding

@AndroidEntryPoint
class SpecialCouponDetailActivity : SpecialCouponDetailActivityBase() {

    companion object {

        private const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ImageFrameBinding

    /**
     * Marks the coupon list as changed, so the screen that opened this one reloads its coupons
     * when this activity returns.
     */
    fun refreshCoupons() {
        setResult(RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_coupon_detail)
        binding.lifecycleOwner = this
        binding.imageView.setOnClickListener { finish() }
        val decorView = findViewById<View>(android.R.id.content)
        // These flags lay the content out behind the status bar, which is why the inset listener
        // below is needed.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.frameLayout,
            OnApplyWindowInsetsListener { view, insets ->
                view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
                // Only the top padding follows the inset; the other paddings are kept. Returning
                // the insets unconsumed lets child views still receive them.
                insets
            }
        )
    }
}
