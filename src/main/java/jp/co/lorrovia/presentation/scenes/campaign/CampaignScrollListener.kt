/*
 * Keeps the tab bar in step with the list. The layout type of the first visible row selects either
 * the bonus-point tab or the campaign tab. While the fragment's isScrolling flag is set,
 * onScrolled makes no tab changes. The flag is cleared by a drag or by reaching idle.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.lorrovia.android.R

/**
 * キャンペーンリストのスクロールリスナー。
 *
 * @property fragment キャンペーンフラグメント
 * @property recyclerView リサイクラービュー
 */
class CampaignScrollListener(
    private val fragment: CampaignFragment,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    /**
     * 指定した位置のタブが選択されていなければ選択する。
     */
    private fun TabLayout.selectIfNotSelected(position: Int) {
        if (selectedTabPosition != position) {
            getTabAt(position)?.select()
        }
    }

    /**
     * スクロールの位置に応じてタブを選択する。
     */
    fun updateTabForScroll() {
        // Only a LinearLayoutManager can report the first visible row. With any other layout
        // manager, or none, the tab stays unchanged.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: return
        val position = layoutManager.findFirstVisibleItemPosition()
        // An empty list gives NO_POSITION and a row with no view gives null, and both leave the
        // tab as it is.
        val view = if (position == RecyclerView.NO_POSITION) {
            null
        } else {
            layoutManager.findViewByPosition(position)
        } ?: return
        val viewType = layoutManager.getItemViewType(view)
        // View types are layout resource ids. A row whose layout is in neither group changes
        // nothing.
        when (viewType) {
            R.layout.list_item_bonus_point_campaign,
            R.layout.list_item_bonus_point_section_header,
            R.layout.list_item_no_bonus_point -> {
                fragment.binding.tabLayout.selectIfNotSelected(CampaignFragment.CampaignTab.BonusPoint.index)
            }
            R.layout.list_item_campaign_section_header,
            R.layout.list_item_campaign_section_spacer,
            R.layout.list_item_lottery_campaign,
            R.layout.list_item_mileage_campaign,
            R.layout.list_item_no_campaign,
            R.layout.list_item_recommended_campaign,
            R.layout.list_item_regular_campaign -> {
                fragment.binding.tabLayout.selectIfNotSelected(CampaignFragment.CampaignTab.Campaign.index)
            }
        }
    }

    /**
     * スクロール状態の遷移が発生すると呼び出される。
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // This runs only while the flag is set, and ordinary scrolling is handled in onScrolled.
        if (!fragment.isScrolling) {
            return
        }
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Reaching idle clears the flag so that later onScrolled calls update the tab
                // again.
                fragment.isScrolling = false
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // ユーザーがドラッグを始めたら、現在のスクロール位置をタブに反映する。
                updateTabForScroll()
                // Clearing the flag lets onScrolled track the rest of the user's drag.
                fragment.isScrolling = false
            }
        }
    }

    /**
     * スクロールの位置が変化すると呼び出される。
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.isScrolling) {
            // タブ選択によるスクロール中はタブを更新しない。
            return
        }
        updateTabForScroll()
    }
}
