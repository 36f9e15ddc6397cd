/*
 * Shows a list of bonus point campaigns and connects it to its view model. onCreateView inflates
 * the data-bound layout, and onViewCreated then subscribes to the view model's events, places one
 * Section into the RecyclerView's GroupAdapter, and adds item spacing, a help menu and
 * pull-to-refresh before it asks for the first load. Section data goes through SectionsObserver
 * into concatAdapter, while selection, refresh and error events go to observers that are given the
 * fragment. Each time the fragment resumes, it sends a page view and a screen_view analytics
 * event.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import items.PlaceholderItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentBonusPointsBinding
import jp.co.lorrovia.extensions.addMenus
import jp.co.lorrovia.presentation.scenes.BaseFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.view.ItemSpacingDecoration
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.NetworkUtils

/**
 * ボーナスポイントキャンペーンのリスト画面です。
 */
class BonusPointsFragment : BaseFragment() {

    companion object {

        /**
         * Zero is sent as each of the three item category values when the help item is tapped.
         */
        private const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<BonusPointsViewModel>()

    private lateinit var binding: FragmentBonusPointsBinding

    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Groupie shows the PlaceholderItem while this section has no content, and the view model's
     * sections are placed here.
     */
    private val concatAdapter = Section().apply { setPlaceholder(PlaceholderItem()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentBonusPointsBinding>(inflater, R.layout.fragment_bonus_points, container, false).apply {
            // The layout's LiveData bindings need a lifecycle owner, or they will not update.
            lifecycleOwner = this@BonusPointsFragment
            setViewModel(this@BonusPointsFragment.viewModel)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackPageView("campaign/special_point_list")
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_bplist")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed, and a recreated view does not stack duplicates.
        viewModel.sections.observe(viewLifecycleOwner, EventObserver(SectionsObserver(concatAdapter)))
        viewModel.selectedCampaign.observe(viewLifecycleOwner, EventObserver(SelectedCampaignObserver(this)))
        viewModel.refreshEventSource.observe(viewLifecycleOwner, EventObserver(RefreshObserver(this)))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorObserver(this)))

        // adapter is a field that outlives the view, so it is cleared first; otherwise a recreated
        // view would add concatAdapter a second time.
        adapter.clear()
        adapter.add(concatAdapter)
        binding.recyclerView.adapter = adapter

        with(requireContext()) {
            val dp5 = resources.getDimensionPixelSize(R.dimen.campaign_divider_margin_start)
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration(this, dp5, 22))
        }
        addMenus(R.menu.menu_bonus_points) { id ->
            when (id) {
                R.id.action_bonus_points_help -> {
                    var isSucceed = false
                    @Suppress("KotlinConstantConditions")
                    sendFirebaseAnalyticsEvent("select_content") {
                        param("content_type", "point_help")
                        param("item_category", DEFAULT_VALUE.toLong())
                        param("item_category2", DEFAULT_VALUE.toLong())
                        param("item_category3", DEFAULT_VALUE.toLong())
                    }
                    // A null context counts as offline, so the network error is shown instead.
                    if (context?.let { NetworkUtils.isOnline(it) } ?: false) {
                        requireActivity().startActivity(
                            Intent(requireActivity(), WebViewActivity::class.java)
                                .putExtra("URL", "https://www.convenience-store.example/app/app-info/point.html")
                                .putExtra("TITLE", getString(R.string.bonus_point_menu_help))
                        ).also {
                            // Passing zero for both animations means the WebView screen opens with
                            // no transition.
                            requireActivity().overridePendingTransition(0,0)
                        }
                    } else {
                        showNetworkError()
                    }
                    // The help item counts as handled even when it only showed the network error.
                    isSucceed = true
                    isSucceed
                }
                else -> false
            }
        }

        // A swipe calls refresh(true), while the first load below passes false.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh(true) }

        viewModel.refresh(false)
    }

}
