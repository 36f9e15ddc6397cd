/*
 * Hosts the special coupon detail screen. After super.onCreate, it inflates the layout through
 * data binding and adds a click listener to the image view. It then lets content draw under the
 * system bars and gives the placeholder layout an insets listener.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageLayoutBinding2

/**
 * ポイント特別クーポン詳細
 */
@AndroidEntryPoint
class PointSpecialCouponDetailActivity : PointSpecialCouponDetailActivityBase() {

    private lateinit var binding: ImageLayoutBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_point_special_coupon_detail
        )
        // The lifecycle owner is what lets LiveData-backed expressions in the layout update.
        binding.lifecycleOwner = this
        binding.imageView.setOnClickListener(CouponDetailFinishClickListener(this, 1))
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out behind the status bar. The
        // placeholder layout's insets listener then receives the bar sizes.
        findViewById<View>(android.R.id.content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        ViewCompat.setOnApplyWindowInsetsListener(binding.placeholderLayout, CouponDetailCallbacks(2))
    }

    companion object {
        private const val NO_FLAGS = 0x0
    }
}
