/*
 * Shows the special coupon list in a RecyclerView driven by SpecialCouponsViewModel. onCreateView
 * inflates the data-bound layout, binds the view model and turns on the options menu.
 * onViewCreated subscribes observers for the view model's streams: coupon items, navigation,
 * errors, loading, refresh and toasts. It then attaches a GroupAdapter holding one Section.
 * onStart triggers loading and onResume records analytics. The fragment passes itself to each
 * observer and implements ScreenCallbacks to expose its context, help address and NavController.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentSpecialCouponsBinding
import jp.co.lorrovia.presentation.scenes.BaseFragment
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponItemDecoration
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponListItem
import jp.co.lorrovia.utils.LambdaObserver

class SpecialCouponsFragment : BaseFragment(), ScreenCallbacks {

    companion object Constants {
        const val DEFAULT_INDEX = 0
    }

    /**
     * データバインディング
     */
    private lateinit var binding: FragmentSpecialCouponsBinding

    /**
     * メイン機能を実行するViewModel
     */
    private val viewModelLazy = viewModels<SpecialCouponsViewModel>()

    /**
     * アダプター
     */
    private val adapter = Section().apply { update(CouponListItem()) }

    /**
     * セクション
     */
    private val sections = GroupAdapter<GroupieViewHolder>()

    /**
     * Menu building is delegated to inflateOptionsMenu before the superclass call, and this only
     * runs because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.inflateOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * 画面生成イベント
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate<FragmentSpecialCouponsBinding>(
            inflater, R.layout.fragment_special_coupons, container, false
        ).apply {
            // Using the view's lifecycle rather than the fragment's stops layout bindings from
            // updating a destroyed view.
            lifecycleOwner = this@SpecialCouponsFragment.viewLifecycleOwner
            setViewModel(couponsViewModel())
        }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Analytics are logged for these two items before handling, whether or not the item is
        // later consumed.
        when (item.itemId) {
            R.id.action_my_box -> {
                logEvent("select_content", MyBoxMenuAction)
            }
            R.id.action_coupon_help -> {
                logEvent("select_content", HelpMenuAction)
            }
        }
        // The shared handler gets the first chance, and the superclass is asked only when it
        // returns false.
        return this.handleOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    /**
     * ビュー生成完了イベント
     *
     * @param view View
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so each is dropped when the view is
        // destroyed and registered afresh with the next view without piling up.
        couponsViewModel().couponListItems.observe(
            viewLifecycleOwner,
            AdapterUpdateObserver(adapter, 4)
        )
        couponsViewModel().itemsEvent.observe(
            viewLifecycleOwner,
            LambdaObserver(ItemsObserver(this))
        )
        couponsViewModel().navigationState.observe(
            viewLifecycleOwner,
            NavigationObserver(this, 0)
        )
        couponsViewModel().errorEvent.observe(
            viewLifecycleOwner,
            LambdaObserver(ErrorObserver2(this))
        )
        couponsViewModel().isLoading.observe(
            viewLifecycleOwner,
            LambdaObserver(LoadingObserver(this))
        )
        couponsViewModel().refreshEvent.observe(
            viewLifecycleOwner,
            LambdaObserver(RefreshObserver2(this))
        )
        couponsViewModel().toastEvent.observe(
            viewLifecycleOwner,
            LambdaObserver(ToastObserver(this))
        )

        // sections is a fragment field that outlives the view, so it is cleared first; otherwise
        // each recreated view would add the same Section again and show duplicate rows.
        sections.clear()
        sections.add(adapter)
        binding.recyclerView.adapter = sections

        binding.recyclerView.addItemDecoration(CouponItemDecoration(requireContext()))
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.lawsonBlue)
    }

    /**
     * メイン機能を実行するViewModelを取得する
     *
     * @return SpecialCouponsViewModel
     */
    private fun couponsViewModel() = viewModelLazy.value

    // implementation of ScreenCallbacks
    /**
     * Fragmentを保持(内包)するActivityを取得する
     *
     * @return Context?
     */
    override fun getHostContext(): Context? = context

    override fun getHelpUrl() = "https://www.store.example/app/app-info/coupon.html#coupon"

    /**
     * Returns null while no view exists, instead of letting findNavController throw.
     */
    override fun getNavController(): NavController? = view?.let {
        Navigation.findNavController(it)
    }

    /**
     * Runs on every resume, so returning from another screen logs a new screen view.
     */
    override fun onResume() {
        super.onResume()
        trackScreen("coupon/spcouponlist")
        logEvent("screen_view", ScreenViewAction)
    }

    /**
     * onStart follows onViewCreated, so the observers are already registered when loadCoupons
     * publishes results.
     */
    override fun onStart() {
        super.onStart()
        // 表示のたびにViewModelの読み込み処理を開始する
        couponsViewModel().loadCoupons()
    }
}
