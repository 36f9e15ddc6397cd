/*
 * Shows a campaign list in a RecyclerView driven by BelveTixListViewModel, and opens the login
 * activity in several cases. onCreateView inflates and binds the layout. onViewCreated then
 * subscribes to the view model's events, attaches the adapter and section, and registers the
 * refresh and fragment-result listeners. onResume reloads the data and logs screen-view analytics
 * each time the screen returns. Login is opened on an OK result for request code 2 or 3, or when a
 * child fragment posts "REQUEST_POINT_CARD_REGISTER".
 */
package jp.co.lorrovia.presentation.scenes.belvetix

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import items.SectionItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentBelveTixListBinding
import jp.co.lorrovia.presentation.scenes.BaseFragment
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart.SwipeRefreshListener
import jp.co.lorrovia.presentation.view.ItemSpacingDecoration
import jp.co.lorrovia.utils.EventObserver

class BelveTixListFragment : BaseFragment() {

    lateinit var binding: FragmentBelveTixListBinding

    private val viewModel: BelveTixListViewModel by viewModels()

    companion object {

        const val DEFAULT_INDEX = 0

        // Takes the fragment explicitly so callers can log through it without an instance method,
        // sending SELECT_CONTENT with contentName as the CONTENT parameter.
        @JvmStatic
        fun logSelectContent(fragment: BelveTixListFragment, contentName: String) {
            fragment.sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(FirebaseAnalytics.Param.CONTENT, contentName)
            }
        }
    }

    /**
     * Held as a field, so it outlives each view; onViewCreated clears it before reuse.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Groupie shows the placeholder item while the section has no items of its own.
     */
    private val section = Section().apply {
        setPlaceholder(SectionItem())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes lead to the same login navigation; any other code, or a non-OK result, is
        // ignored.
        when (requestCode) {
            2 -> {
                if (resultCode == RESULT_OK) {
                    navigateToLogin()
                }
            }
            3 -> {
                if (resultCode == RESULT_OK) {
                    navigateToLogin()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentBelveTixListBinding>(
            inflater, R.layout.fragment_stamp_rally_list, container, false
        ).apply {
            // Needed so LiveData expressions in the layout observe and refresh with the fragment.
            lifecycleOwner = this@BelveTixListFragment
            viewModel = this@BelveTixListFragment.viewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded after returning from login or another
        // screen.
        viewModel.loadStampRallies(false)

        logScreen("campaign/stamplist")
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "campaign_stamplist")
        }
        logEvent("campaign_stamplist_view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and not
        // stacked when it is recreated.
        viewModel.attributes.observe(viewLifecycleOwner, EventObserver(ItemsObserver(section)))
        viewModel.errors.observe(viewLifecycleOwner, EventObserver(LoadingObserver(this)))
        viewModel.loadingEventView.observe(viewLifecycleOwner, EventObserver(ErrorObserver(this)))
        viewModel.openBelveTixEvent.observe(viewLifecycleOwner, EventObserver(EmptyStateObserver(this)))
        viewModel.mideTiaEvent.observe(viewLifecycleOwner, EventObserver(RefreshObserver(this)))
        viewModel.loginNavigationLiveData.observe(viewLifecycleOwner, EventObserver(PointsObserver(this)))
        viewModel.messageEventLiveData.observe(viewLifecycleOwner, EventObserver(NavigationObserver(this)))
        viewModel.entryGuardView.observe(viewLifecycleOwner, EventObserver(EntryGuardObserver(this)))
        viewModel.campaignGuardView.observe(viewLifecycleOwner, EventObserver(CampaignGuardObserver(this)))

        adapter.apply {
            // Clearing first keeps a recreated view from adding the same section twice.
            clear()
            add(section)
        }
        binding.recyclerView.adapter = adapter

        val context = requireContext()
        // The resource value is converted to pixels and used only as start spacing between items.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.campaign_divider_margin_start)
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                context,
                spacingStart = spacing
            )
        )

        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this, 3))

        // The result bundle is ignored; any result under this key opens login.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_POINT_CARD_REGISTER",
            viewLifecycleOwner
        ) { _, _ ->
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        // When the view is already gone, a null nav controller is passed through to navigate; the
        // params request a return to the point-card flow with CampaignList as its source.
        navigate(
                view?.let { Navigation.findNavController(it) },
                R.id.belvetixListFragment,
                R.id.action_belvetixListFragment_to_loginActivity,
                LoginActivity.createParams(
                        true,
                        ReturnDestination(
                                transitionFlowType = TransitionFlowType.PointCardViaNative(
                                        source = TransitionFlowType2.CampaignList
                                )
                        )
                )
        )
    }
}
