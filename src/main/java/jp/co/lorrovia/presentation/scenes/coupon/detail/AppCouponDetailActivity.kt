/*
 * Inflates the coupon detail layout with data binding and attaches CouponDetailFinishClickListener
 * to its image. It then turns on edge-to-edge drawing and hands window insets for the frame and
 * the root to CouponDetailCallbacks.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageLayoutBinding

/**
 * アプリ限定クーポン詳細画面。
 */
@dagger.hilt.android.AndroidEntryPoint
class AppCouponDetailActivity :
    AppCouponDetailActivityBase() {

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    private lateinit var binding: ImageLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //　クリックリスナーを登録
        binding = (DataBindingUtil.setContentView(this, R.layout.activity_app_coupon_detail) as ImageLayoutBinding)
            .apply {
                // The activity is the lifecycle owner, so LiveData bound in the layout follows the
                // activity's lifecycle.
                lifecycleOwner = this@AppCouponDetailActivity
                imageView.setOnClickListener(CouponDetailFinishClickListener(this@AppCouponDetailActivity, 0))
            }

        // エッジ to エッジ（ステータスバーやナビゲーションバーを透過）
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // With decor fitting turned off, content draws under the system bars, so insets reach
        // these views only through these listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.frame, CouponDetailCallbacks(2))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CouponDetailCallbacks(0))
    }
}
