/*
 * Supplies tutorial page fragments to a ViewPager from a list the caller fills, keeping the list's
 * order. Only the current page is resumed, so per-page onResume work runs when that page is shown.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * チュートリアルの複数のスクリーンの追加をサポートするアダプター
 */
class TutorialPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * getItem indexes this list directly, so a position at or past its size throws
     * IndexOutOfBoundsException.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * ページ内の項目の数
     * @return ページ内の項目数
     */
    override fun getCount(): Int = fragments.size

    /**
     * 指定された位置のページ
     * @param position 項目の位置
     * @return フラグメント
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
