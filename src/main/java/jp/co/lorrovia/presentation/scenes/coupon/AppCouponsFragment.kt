/*
 * Shows a coupon list screen that is bound to AppCouponsViewModel and turns its LiveData streams
 * into scrolling, navigation, toasts and refresh indicators. onCreateView inflates the data-bound
 * layout and restores the selected campaign id and the previous campaign id list, which
 * onSaveInstanceState writes out. onViewCreated subscribes to every stream with the view lifecycle
 * owner, wrapping the event-style streams in EventObserver. onStart asks the view model to load,
 * and menu taps log analytics before MenuDelegate handles them.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentAppCouponsBinding
import jp.co.lorrovia.presentation.scenes.BaseFragment
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponItemDecoration
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponListItem
import jp.co.lorrovia.utils.EventObserver

/**
 * Implements MenuDelegate's hooks with this fragment's context, a help page address and the
 * NavController of its view.
 */
class AppCouponsFragment : BaseFragment(), MenuDelegate {

  companion object {
    /**
     * Scroll target used when a reload event arrives, so the list returns to its first row.
     */
    const val ZERO_INDEX = 0
    /**
     * Bundle keys that keep the view model's campaign selection across fragment recreation.
     */
    private const val KEY_PREV_FILTER_TAG = "KEY_PREV_SELECTED_COUPON_FILTER_TAG_NAME"
    private const val KEY_PREV_TOP_TAG_LIST = "KEY_PREV_COUPON_FILTER_TAG_LIST"
  }

  private lateinit var binding: FragmentAppCouponsBinding

  private val vm: AppCouponsViewModel by viewModels()

  /**
   * Section holding the coupon rows; update() replaces its contents whenever couponListMediator
   * emits.
   */
  private val couponListAdapter = Section().apply {
    B(CouponListItem())
  }

  /**
   * Outer adapter attached to the RecyclerView; its only group is couponListAdapter.
   */
  private val concatAdapter = GroupAdapter<GroupieViewHolder>()

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    MenuDelegate.createOptionsMenu(menu, inflater)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_coupons, container, false)
    // Lets data-binding expressions that read vm LiveData refresh with, and stop with, the view.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = vm

    // onCreateOptionsMenu called
    setHasOptionsMenu(true)

    // Runs only on recreation; a missing key leaves the matching view model field null.
    savedInstanceState?.run {
      vm.selectedCampaignId = getString(KEY_PREV_FILTER_TAG)
      vm.previousCampaignIds = getStringArrayList(KEY_PREV_TOP_TAG_LIST)?.toList()
    }

    return binding.root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Null fields are not written, so a later restore reads them back as null.
    vm.selectedCampaignId?.let {
      outState.putString(KEY_PREV_FILTER_TAG, it)
    }

    vm.previousCampaignIds?.let {
      // Copied into an ArrayList because putStringArrayList accepts only that type.
      outState.putStringArrayList(KEY_PREV_TOP_TAG_LIST, ArrayList(it))
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_coupon_help -> logEvent("select_content", HelpClickTracker)
      R.id.action_my_box -> logEvent("select_content", MyBoxClickTracker)
    }
    // Analytics is logged first whatever the outcome; true means MenuDelegate consumed the tap,
    // otherwise the default handling decides.
    return MenuDelegate.selectOptionsItem(this, item) || super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    vm.couponListMediator.observe(viewLifecycleOwner, Observer {
      couponListAdapter.update(it)
    })

    vm.reloadEventView.observe(
      viewLifecycleOwner,
      EventObserver(::observeReloadEventView)
    )
    vm.couponTapped.observe(
      viewLifecycleOwner,
      EventObserver(::observeCouponTapped)
    )
    vm.detailOpen.observe(
      viewLifecycleOwner,
      EventObserver(::observeDetailOpen)
    )
    vm.notify.observe(
      viewLifecycleOwner,
      EventObserver(::observeNotify)
    )
    vm.couponSelectedEvent.observe(
      viewLifecycleOwner,
      EventObserver(::observeCouponSelectedEvent)
    )

    vm.loadingState.observe(viewLifecycleOwner, Observer {
      binding.swipeRefreshLayout.isRefreshing = it
    })

    vm.errorEvent.observe(
      viewLifecycleOwner,
      EventObserver(::observeErrorEvent)
    )

    // The emitted value is ignored; any state change forces a full rebind of the list.
    vm.couponListStateView.observe(viewLifecycleOwner, Observer {
      concatAdapter.notifyDataSetChanged()
    })

    vm.toast.observe(
      viewLifecycleOwner,
      EventObserver(::observeToast)
    )
    vm.selectedItem.observe(viewLifecycleOwner, EventObserver(::observeSelectedItem))

    vm.emptyStateVisibility.observe(viewLifecycleOwner, Observer<Int> {
      // Inverted on purpose: the list is hidden only while the empty state is VISIBLE, and
      // INVISIBLE or GONE both show it.
      binding.couponList.visibility = if (it == View.VISIBLE) View.GONE else View.VISIBLE
    })

    // The adapter field outlives a destroyed view, so clearing first keeps a recreated view from
    // adding the section twice.
    concatAdapter.run {
      // clear all adapters
      clear()
      add(couponListAdapter)
    }

    binding.couponList.run {
      adapter = concatAdapter
      addItemDecoration(CouponItemDecoration(requireContext()))
    }

    binding.swipeRefreshLayout.run {
      setColorSchemeResources(R.color.lawsonBlue)
    }
  }

  override fun onResume() {
    super.onResume()

    // analytics
    trackScreen("coupon/applist")
    logEvent("screen_view", ScreenViewTracker)
  }

  override fun onStart() {
    super.onStart()
    // Update list
    vm.load()
  }

  override fun getHostContext(): Context? {
    return context
  }

  override fun getHelpUrl(): String {
    return "https://www.store.example/app/app-info/coupon.html#coupon"
  }

  /**
   * Null while the fragment has no view, which makes the navigate calls in the observers do
   * nothing then.
   */
  override fun getNavController(): NavController? {
    return view?.let {
      Navigation.findNavController(it)
    }
  }

  private fun observeReloadEventView(unit: Unit) {
    binding.couponList.scrollToPosition(ZERO_INDEX)
  }

  private fun observeCouponTapped(directions: NavDirections) {
    getNavController()?.navigate(directions)
  }

  private fun observeDetailOpen(directions: NavDirections) {
    getNavController()?.navigate(directions)
  }

  private fun observeNotify(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
  }

  /**
   * The position comes straight from the view model and is used as an adapter position.
   */
  private fun observeCouponSelectedEvent(position: Int) {
    binding.couponList.scrollToPosition(position)
  }

  private fun observeErrorEvent(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
  }

  private fun observeToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
  }

  private fun observeSelectedItem(directions: NavDirections) {
    getNavController()?.navigate(directions)
  }

  private fun Int.toPx() =
    (this * (resources.displayMetrics.density))
}
