/*
 * Handles a swipe-to-refresh gesture by running one of five refresh routines chosen by type, with
 * target cast to the fragment class that routine expects; a mismatched target throws
 * ClassCastException.
 */
package listeners

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.bravovel.calbeza.ui.home.CalbeZaFragment
import jp.co.lorrovia.presentation.scenes.campaign.CampaignFragment
import jp.co.lorrovia.presentation.scenes.notice.NoticeFragment
import jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

// Runs the refresh handler selected by type on the target fragment.
class RefreshListener(
    val target: Fragment,
    val type: Int
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (type) {
            0 -> CalbeZaFragment.refreshQrCode(target as CalbeZaFragment)
            1 -> {
                val fragment = target as CampaignFragment
                // The refresh indicator is turned off before the reload is requested, not when it
                // completes.
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.viewModel.refresh(true)
            }
            2 -> NoticeFragment.refreshNotices(target as NoticeFragment)
            3 -> {
                val fragment = target as SelfPayOrderHistoryFragment
                // Calls load with 1; unlike types 1 and 4, this branch leaves isRefreshing
                // unchanged.
                fragment.viewModel.load(1)
            }
            else -> {
                val fragment = target as WebViewFragment
                // isLoaded is cleared before reload starts; the indicator is turned off right
                // after, since WebView.reload returns without waiting for the page.
                fragment.isLoaded = false
                fragment.binding.webViewLayout.webView.reload()
                fragment.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
