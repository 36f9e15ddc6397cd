/*
 * Shows the reservation list screen. A data-bound layout hosts a Groupie adapter built from two
 * sections. History items fill the first section and display items fill the second, each through a
 * GroupAdapterListObserver. Close, item click, error and API result events come back through
 * EventObserver wrappers that hold this fragment. A help menu item opens a web page, or shows a
 * dialog when there is no network.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ReservationListBinding
import jp.co.lorrovia.extensions.addMenuResourceDefault
import kotlinx.coroutines.launch
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.GroupAdapterListObserver
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver

/**
 * クリック＆コレクト予約一覧画面
 */
@AndroidEntryPoint
class VelraLixReservationListFragment : VelraLixReservationListFragmentBase() {

    /**
     * Assigned in onCreateView, so touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: ReservationListBinding
    internal val viewModel: VelraLixReservationListViewModel by viewModels()
    /**
     * Added to the adapter first, so history rows always render above the rows of secondSection.
     */
    internal val firstSection = Section()
    private val secondSection = Section()
    /**
     * Section order is fixed here at construction. Later updates only change each section's
     * contents.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(firstSection)
        add(secondSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ReservationListBinding>(
            inflater,
            R.layout.fragment_click_and_collect_reservation_list,
            container,
            false
        )
        // Ties data-bound LiveData expressions to the view's lifecycle rather than the fragment's,
        // so they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        // Converted to pixels here because the divider decoration takes a pixel margin.
        val listDividerMargin =
            resources.getDimensionPixelSize(R.dimen.click_and_collect_reservation_list_divider_margin)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration2(
                requireContext(),
                listDividerMargin,
                22
            )
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared token model is reset only when this screen was opened as the start
        // destination. Otherwise it is left untouched.
        if (arguments?.getBoolean("IS_START_DESTINATION") == true) {
            viewModel.tokenModel.reset()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the help page counts as another screen view.
        logFirebaseEventWithBuilder("screen_view") {
            param("screen_name", "sporder_reservation_list")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenuResourceDefault(R.menu.menu_click_and_collect_resevation_list) {
            when (it) {
                R.id.menu_item_click_and_collect_reservation_list_help -> {
                    logFirebaseEventWithBuilder(
                        "select_content",
                    ) {
                        param("content_type", "help_icon")
                    }
                    // Without a connection the web page could not load, so the simple dialog is
                    // shown instead.
                    if (DeviceUtils.isNetworkAvailable(requireContext())) {
                        val args = WebViewFragment.createArguments(
                            "https://www.store.example/app/app-info/lso.html#step3",
                            title = getString(R.string.click_and_collect_reservation_list_menu_help)
                        )
                        // If the view is already gone, null is passed in place of a nav
                        // controller.
                        navigateTo(
                            this@VelraLixReservationListFragment.view?.let { Navigation.findNavController(it) },
                            R.id.velraLixReservationListFragment,
                            R.id.action_velraLixReservationListFragment_to_webViewFragment,
                            args
                        )
                    } else {
                        showSimpleDialog()
                    }
                    // True marks the help item as handled. Any other menu id returns false so
                    // other handlers can process it.
                    true
                }
                else -> false
            }
        }
        viewModel.closeEventSource.observe(
            viewLifecycleOwner,
            EventObserver(ReservationListClearedObserver(this))
        )
        // Section 7 and section 8 below are the numbers each list observer is built with.
        viewModel.historyItemsLiveData.observe(
            viewLifecycleOwner,
            GroupAdapterListObserver(firstSection, 7)
        )
        viewModel.displayItemsLiveData.observe(
            viewLifecycleOwner,
            GroupAdapterListObserver(secondSection, 8)
        )
        viewModel.itemClickHandlerSource.observe(
            viewLifecycleOwner,
            EventObserver(ReservationItemClickLambda(this))
        )
        // Failures are delivered as one-shot events, so a rotation does not show the same error
        // again.
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            EventObserver(HandleExceptionReference(this))
        )
        viewModel.reservationResultLiveData.observe(
            viewLifecycleOwner,
            EventObserver(HandleApiErrorReference(this))
        )
        // Loading starts only after every observer above is registered, so its results and errors
        // have listeners.
        viewModel.launch { viewModel.loadReservations() }
    }

    /**
     * Forwards any Throwable to the base class's handleError.
     */
    fun handleException(e: Throwable) {
        handleError(e)
    }

    companion object
}
