/*
 * Keeps the tutorial's page fragments in the order they were added and serves them to the pager by
 * index, so each addFragment call adds one page to the count.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

@Suppress("DEPRECATION")
class SelfPayTutorialPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: ArrayList<Fragment> = ArrayList()

    fun addFragment(fragment: BaseSceneFragment) {
        fragments.add(fragment)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Position must lie in 0 until getCount, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
