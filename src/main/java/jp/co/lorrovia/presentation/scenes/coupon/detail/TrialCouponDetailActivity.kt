/*
 * Shows a full-screen image frame that closes when the image is tapped. The layout is drawn behind
 * the system bars, and the frame's top padding follows the top inset so the content starts below
 * the status bar.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageFrameBinding2

@AndroidEntryPoint
class TrialCouponDetailActivity : TrialCouponDetailActivityBase() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ImageFrameBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ImageFrameBinding2>(this, R.layout.activity_trial_coupon_detail).apply {
            binding = this
            lifecycleOwner = this@TrialCouponDetailActivity
            imageView.setOnClickListener {
                finish()
            }
        }

        // DEFAULT_FLAG is 0, so only the two layout flags are set; they let content extend under
        // the status bar while insets stay stable.
        findViewById<View>(android.R.id.content).systemUiVisibility =
            DEFAULT_FLAG or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Only the top padding follows the inset; the left, right and bottom padding keep their
        // layout values.
        ViewCompat.setOnApplyWindowInsetsListener(binding.frameLayout) { view, insets ->
            view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
            insets
        }
    }
}
