/*
 * Lets the coupon screen's swipe-to-refresh work only while the app bar is fully expanded at
 * offset 0. Any collapse, such as offset -24, disables it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
    private val fragment: CouponFragment
) : AppBarLayout.OnOffsetChangedListener {

  override fun onOffsetChanged(
      appBarLayout: AppBarLayout,
      verticalOffset: Int
  ) {
    // scroll を検知して操作を無効にする.
    fragment.binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
  }
}
