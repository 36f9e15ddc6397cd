/*
 * Shows stamp campaigns and bonus points as two sections of one RecyclerView, with a tab bar that
 * scrolls to a section when tapped and follows the section at the top while the user scrolls. The
 * view model is shared at activity scope; its LiveData events update the sections or are handed to
 * helper objects built with this fragment or the main view model. isScrolling is shared by
 * scrollToTab and CampaignScrollListener, so a scroll started by a tap does not reselect tabs
 * while it runs. In onResume the notice is confirmed at once if the campaign card is visible;
 * otherwise a listener in scrollListener waits for it, and onPause removes that listener.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bonuspoint.BonusPointHeaderItem
import bonuspoint.NoBonusPointItem
import campaign.adapter.CampaignItemDecoration
import campaign.adapter.CampaignSectionHeaderItem
import campaign.adapter.CampaignSectionSpacerItem
import campaign.adapter.NoCampaignItem
import com.google.android.material.appbar.AppBarLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CampaignViewBinding as FragmentCampaignBinding
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.MainActivityViewModel
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.view.StartSnapScroller
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver

@AndroidEntryPoint
class CampaignFragment : HiltCampaignFragmentBase() {

    /**
     * Activity-scoped, so the loaded state outlives this fragment's view, and onResume asks it to
     * load again each time.
     */
    internal val viewModel: CampaignViewModel by activityViewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentCampaignBinding

    /**
     * True from the start of a tab-triggered smooth scroll until the list goes idle; while it is
     * true, onScrolled leaves the tabs alone.
     */
    internal var isScrolling = false

    @Inject
    lateinit var customUrlHandler: CustomSchemeRouter
    
    /**
     * index is the ordinal and is passed to getTabAt, which works because onViewCreated adds the
     * tabs in enum order.
     */
    enum class CampaignTab(
        @StringRes val titleRes: Int
    ) {
        Campaign(titleRes = R.string.campaign_section_stamp),
        BonusPoint(titleRes = R.string.campaign_section_bonus_point),
        ;
        val index = ordinal
    }

    /**
     * Created once per fragment instance, so it outlives view recreation; onViewCreated clears it
     * before adding rootSection again.
     */
    internal val adapter = GroupAdapter<GroupieViewHolder>()
    private val headerItem = CampaignSectionHeaderItem()
    /**
     * When the body is empty the placeholder is shown, so the section always has at least one item
     * besides its header and footer.
     */
    private val stampSection = Section().apply {
        setHeader(headerItem)
        setFooter(CampaignSectionSpacerItem())
        setPlaceholder(NoCampaignItem())
    }
    private val bonusPointHeaderItem = BonusPointHeaderItem()
    /**
     * Unlike stampSection, this section has no footer.
     */
    private val bonusPointSection = Section().apply {
        setHeader(bonusPointHeaderItem)
        setPlaceholder(NoBonusPointItem())
    }
    /**
     * The order matters: CampaignScrollListener treats every position below stampSection.itemCount
     * as the Campaign tab.
     */
    private val rootSection = Section().apply {
        add(stampSection)
        add(bonusPointSection)
    }

    /**
     * Holds only the listener that confirms the notice; the listener that toggles pull-to-refresh
     * is not stored here.
     */
    internal var scrollListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentCampaignBinding>(
            inflater,
            R.layout.fragment_campaign,
            container,
            false
        ).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(this.viewModel)
        }
        // With PREVENT, the RecyclerView keeps its saved scroll state pending and does not apply
        // it while this policy stays set.
        if (savedInstanceState != null) {
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Removing the pending listener here stops onResume from stacking a second one on it.
        scrollListener?.also {
            binding.appBar.removeOnOffsetChangedListener(it)
            scrollListener = null
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadCampaigns(false)

        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_list")
        }

        viewModel.loadAdBanner()
        logScreenEvent("campaign_top_messaging")
        logBrazeEvent("campaign_top_messaging")
        // getGlobalVisibleRect returns true when any part of the card is on screen; the shared
        // Rect only receives the output.
        if (binding.campaignCard.getGlobalVisibleRect(globalVisibleRect)) {
            viewModel.confirmNotice()
        } else {
            // Otherwise the listener checks again on each app bar offset change until the card is
            // revealed.
            scrollListener = CampaignOffsetListener(true)
            binding.appBar.addOnOffsetChangedListener(scrollListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Section.update diffs the new items against the current body, so only the changed rows
        // are rebound.
        viewModel.itemsResult.observe(viewLifecycleOwner, EventObserver(stampSection::update))

        viewModel.combinedItems.observe(viewLifecycleOwner, EventObserver(bonusPointSection::update))

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver(ShowLoginConfirmation(this)))
        viewModel.loginRequired.observe(viewLifecycleOwner, EventObserver {
            navigateToLogin()
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            ShowError(this)(it)
        })

        viewModel.belveTixEvent.observe(viewLifecycleOwner,
            EventObserver {
                OpenBelveTix(this)(it)
            })

        viewModel.mideTiaEvent.observe(viewLifecycleOwner,
            EventObserver {
                OpenMideTia(this)(it)
            })

        viewModel.campaignEvent.observe(viewLifecycleOwner, EventObserver {
            OpenBonusPointDetail(this)(it)
        })

        viewModel.refresh.observe(viewLifecycleOwner, EventObserver {
            // The spinner is stopped before the tabs and adapter are set up again.
            binding.swipeRefresh.isRefreshing = false
            SetupTabsAndAdapter(this)(it)
        })

        viewModel.couponClick.observe(viewLifecycleOwner, EventObserver{
            OpenMileageCampaignLambda(this)(it)
        })
        viewModel.pointCardClick.observe(viewLifecycleOwner, EventObserver{
            OpenLotteryCampaignLambda(this)(it)
        })
        viewModel.stampClick.observe(viewLifecycleOwner, EventObserver{
            OpenRegularCampaignLambda(this)(it)
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver(CampaignBadgeSetter(mainViewModel)))

        viewModel.itemClick.observe(viewLifecycleOwner, EventObserver(TrackCampaignSelectionLambda(this)))

        viewModel.detailSource.observe(viewLifecycleOwner, EventObserver(LoadCampaignImageLambda(this)))
        
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            CustomUrlLambda(this)(it)
        })

        addMenuResourceDefault(R.menu.menu_campaign) { itemId ->
            when (itemId) {
                R.id.action_campaign_help -> {
                    sendFirebaseAnalyticsEvent("select_content") {
                        param("item_id", "campaign_help")
                    }
                    // Without a context the result is false and the simple dialog is shown
                    // instead.
                    val isAvailable = context?.let { DeviceUtils.isAvailable(it) } ?: false
                    if (isAvailable) {
                        val activity = requireActivity()
                        val intent = Intent(activity, WebViewActivity::class.java).apply {
                            putExtra("URL", "https://www.store.example/app/app-info/campaign.html")
                            putExtra("TITLE", getString(R.string.campaign_menu_help))
                        }
                        activity.startActivity(intent)
                        // Passing zero for both animations removes the transition animation.
                        activity.overridePendingTransition(0, 0)
                        // Returning true marks the item as handled; other ids return false.
                        true
                    } else {
                        showSimpleDialog()
                        true
                    }
                }
                else -> false
            }
        }

        // Clearing first keeps a recreated view from getting rootSection twice on the same
        // adapter.
        adapter.clear()
        adapter.add(rootSection)

        binding.recyclerView.apply {
            setItemAnimator(null)
            addItemDecoration(CampaignItemDecoration(requireContext()))
            addOnScrollListener(CampaignScrollListener(this))
        }
        // The stored listener is not involved here; this one enables pull-to-refresh only while
        // the app bar is fully expanded (offset 0).
        binding.appBar.addOnOffsetChangedListener(CampaignOffsetListener())

        binding.tabLayout.removeAllTabs()
        // Each tab is paired with the header item of its section, and the header is the item the
        // list scrolls to.
        CampaignTab.values().map { tab ->
            val section = when (tab) {
                CampaignTab.Campaign -> headerItem
                CampaignTab.BonusPoint -> bonusPointHeaderItem
            }
            section to binding.tabLayout.newTab().apply {
                text = getString(tab.titleRes)
                this.view.setOnClickListener {
                    scrollToTab(section = section, tab = tab, view = it)
                }
            }
        }.forEach {
            // tabCount is zero only for the first add, so only the Campaign tab starts selected.
            binding.tabLayout.addTab(it.second, binding.tabLayout.tabCount == 0)
        }

        binding.campaignCard.setOnClickListener {
            sendFirebaseAnalyticsEvent("select_content") {
                param("item_id", "campaign_top_messaging")
            }
            viewModel.onClickCampaignCard()
        }

        binding.swipeRefresh.setColorSchemeResources(R.color.lawsonBlue)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshCampaignList {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        // The result is heard on the child fragment manager under this request key, and it ends
        // the card's loading state.
        childFragmentManager.setFragmentResultListener("REQUEST_POINT_CARD_REGISTER", viewLifecycleOwner) { _, _ ->
            viewModel.resetCardLoading()
        }
    }

    private fun navigateToLogin() {
        val navController = view?.let { Navigation.findNavController(it) }
        val destination = ReturnDestination(
            TransitionFlowType.PointCardViaNative(
                TransitionFlowType2.CampaignTop
            )
        )
        navigateTo(
            navController,
            R.id.campaignFragment,
            R.id.action_campaignFragment_to_loginActivity,
            LoginActivity.buildArgs(true, destination)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 2 and 3 lead to the same login navigation; any other code or result is
        // ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            navigateToLogin()
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            navigateToLogin()
        }
    }

    private fun scrollToTab(section: Item<*>, tab: CampaignTab, view: View) {
        // Adapter position of the section's item across all top-level groups
        val position = (0 until adapter.groupCount).map { adapter.getTopLevelGroup(it) }
            .fold(Pair(0, -1)) { (head, target), it ->
                if (target >= 0) {
                    Pair(head, target)
                } else {
                    // head sums the item counts of earlier groups, and the first group that
                    // contains the item sets target. With rootSection alone and a stamp section of
                    // header, 3 items and footer (5 items), the bonus-point header gives i = 5, so
                    // the position is 5.
                    val i = it.getPosition(section)
                    Pair(head + it.itemCount, if (i >= 0) head + i else -1)
                }
            }.second
        // When the header is not found, no scroll happens, but the analytics event below is still
        // sent.
        if (position >= 0) {
            val layoutManager =
                binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
            val smoothScroller = StartSnapScroller(view.context).apply {
                targetPosition = position
            }
            layoutManager.startSmoothScroll(smoothScroller)
            isScrolling = true
        }

        sendFirebaseAnalyticsEvent("select_content") {
            param("item_id", tab.name)
        }
    }

    // Confirms the notice once the campaign card becomes visible, or else keeps pull-to-refresh to the top of the app bar
    private inner class CampaignOffsetListener(
        private val confirmsNotice: Boolean = false
    ) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // In this mode the listener only enables pull-to-refresh, when the offset is 0.
            if (!confirmsNotice) {
                binding.swipeRefresh.isEnabled = verticalOffset == 0
                return
            }
            if (binding.campaignCard.getGlobalVisibleRect(globalVisibleRect)) {
                viewModel.confirmNotice()
                // The listener removes itself after the first confirmation, so confirmNotice runs
                // once per resume.
                appBarLayout.removeOnOffsetChangedListener(this)
                scrollListener = null
            }
        }
    }

    // Keeps the selected tab in line with the section shown at the top of the list
    private inner class CampaignScrollListener(private val list: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Idle ends a tab-triggered scroll; user scrolls after this point update the tabs
                // again.
                isScrolling = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (isScrolling) {
                return
            }
            val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
            val pos = layoutManager.findFirstVisibleItemPosition()
            // A negative position means no item is visible, so the tab is left unchanged.
            if (pos < 0) {
                return
            }
            // With a stamp section of 5 items, positions 0 to 4 select Campaign and 5 and above
            // select BonusPoint.
            val tab = if (pos < stampSection.itemCount) CampaignTab.Campaign else CampaignTab.BonusPoint
            val tabView = binding.tabLayout.getTabAt(tab.index) ?: return
            // Only unselected tabs are selected, which avoids repeat selection callbacks on every
            // scroll pixel.
            if (!tabView.isSelected) {
                tabView.select()
            }
        }
    }

    companion object {
        /**
         * One Rect shared by all instances; it is only written by getGlobalVisibleRect and read
         * right after in the same call.
         */
        internal val globalVisibleRect = Rect()
    }
}
