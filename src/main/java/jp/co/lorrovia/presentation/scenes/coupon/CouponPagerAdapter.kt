/*
 * Gives ViewPager2 one page per CouponTab, each built by that tab's fragment factory.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * クーポン共通のタブを提供するためのアダプタ。
 */
class CouponPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return CouponTab.values().size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions are looked up as tab codes, so the codes must run from 0 without gaps.
        return CouponTab.fromCode(position).fragmentFactory.invoke()
    }
}
