/*
 * Sets each tab's title from the string resource of the CouponTab that CouponTab.fromCode returns
 * for the tab's position, so tab order follows those codes.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * [CouponFragment] のタブにタイトルを設定する [TabLayoutMediator.TabConfigurationStrategy].
 */
class CouponTabConfigurator(
    private val fragment: CouponFragment
) : TabLayoutMediator.TabConfigurationStrategy {
  override fun onConfigureTab(
    tab: TabLayout.Tab,
    position: Int
  ) {
    tab.text = fragment.getString(CouponTab.fromCode(position).titleResId)
  }
}
