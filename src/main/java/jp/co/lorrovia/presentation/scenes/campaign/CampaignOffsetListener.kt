/*
 * Reacts to app bar offset changes in one of three modes chosen by type. Each mode casts the held
 * fragment to the concrete class it expects.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import com.google.android.material.appbar.AppBarLayout
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsFragment

/**
 * AppBarLayout のオフセット変化を扱うリスナー。
 *
 * [type] が 0 ならキャンペーンカードの表示で通知を確認し、1 ならキャンペーン画面の、
 * それ以外なら商品一覧画面のスワイプ更新の有効状態を切り替える。
 */
class CampaignOffsetListener(
    private val fragment: BaseSceneFragment,
    private val type: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (type) {
            0 -> {
                // Types 0 and 1 need a CampaignFragment, and any other fragment fails this cast.
                val fragment = fragment as CampaignFragment
                // Once any part of the campaign card is on screen, the notice is confirmed. The
                // fragment's stored scrollListener is then removed and cleared, and the null check
                // stops it from being removed twice.
                if (fragment.binding.campaignCard.getGlobalVisibleRect(CampaignFragment.globalVisibleRect)) {
                    fragment.viewModel.confirmNotice()
                    if (fragment.scrollListener != null) {
                        fragment.binding.appBar.removeOnOffsetChangedListener(fragment.scrollListener)
                        fragment.scrollListener = null
                    }
                }
            }
            1 -> {
                val fragment = fragment as CampaignFragment
                val selectedTabIndex = fragment.binding.tabLayout.selectedTabPosition
                // Pull-to-refresh is on only while the app bar is fully expanded and the first tab
                // is selected. For example, an offset of -40 or tab 1 turns it off.
                fragment.binding.swipeRefresh.isEnabled = verticalOffset == 0 && (selectedTabIndex == 0)
            }
            else -> {
                val fragment = fragment as VelraLixProductsFragment
                // Any type other than 0 or 1 expects the product list fragment and only requires a
                // fully expanded app bar.
                fragment.binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
            }
        }
    }
}
