/*
 * Shows the product list for one order group and store, driven by VelraLixProductsViewModel, whose
 * LiveData fills two Groupie sections and drives the menu, dialogs and navigation. onCreate reads
 * the order and store from the arguments and hands them to selectStore. Recreation carries the
 * reset flag and the category filter state through onSaveInstanceState, onCreate and onCreateView.
 * Back press and the Home button both open a finish confirmation dialog. When onActivityResult
 * receives that dialog's request code with RESULT_OK, refreshProducts runs and then navigates up
 * once the view model's refresh completes normally.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import clickcollect.VelraLixOrder
import com.google.android.material.appbar.AppBarLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixProductsBinding
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.extensions.addMenuResource
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver

class VelraLixProductsFragment : BaseSceneFragment() {

    internal val viewModel: VelraLixProductsViewModel by viewModels()
    internal lateinit var binding: VelraLixProductsBinding

    /**
     * Holds the product rows and is replaced as a whole on every productItems emission.
     */
    private val productsSection = Section()

    /**
     * Filled from alcoholWarningItems and added after productsSection, so its rows always appear
     * below the products.
     */
    private val stockSection = Section()

    /**
     * The click listener covers rows from both sections, but onItemClick only navigates for
     * VelraLixProductsProductBindableItem, so clicks on other rows only log an analytics event.
     */
    internal val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(productsSection)
        setOnItemClickListener(::onItemClick)
        add(stockSection)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 終了確認ダイアログで終了が選択された場合
        if (requestCode == FINISH_CONFIRM_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the finish dialog uses request code 3 through setTargetFragment, and cancelling
            // it gives a result other than RESULT_OK, which leaves the screen unchanged.
            refreshProducts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before selectStore runs below, so the view model already has the flag when the
        // store is selected.
        if (savedInstanceState != null) {
            viewModel.hasExceptStoreDataReset = savedInstanceState.getBoolean(KEY_HAS_EXCEPT_STORE_DATA_RESET, false)
        }
        // Without arguments, selectStore is never called.
        arguments?.also { bundle ->
            val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed overload, while older versions use the deprecated
                // call with a safe cast, so a value of another type becomes null instead of
                // throwing.
                bundle.getSerializable(KEY_PRODUCT_GROUP_ITEM, VelraLixOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(KEY_PRODUCT_GROUP_ITEM) as? VelraLixOrder
            }
            val store = BundleCompat.getParcelable(bundle, KEY_MY_STORE_LIST, MyStoreList::class.java)
            // A refresh is requested only on first creation, and recreation passes false.
            viewModel.selectStore(order = order, store = store, refresh = savedInstanceState == null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<VelraLixProductsBinding>(
            inflater,
            R.layout.fragment_click_and_collect_products,
            container,
            false,
        ).apply {
            // The binding needs a lifecycle owner for its LiveData expressions to update the
            // views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@VelraLixProductsFragment.viewModel
        }

        // SwipeRefreshLayoutの色設定
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.lawsonBlue)

        // ナビゲーションバーからのバック操作を処理
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled and bound to the view lifecycle, so while the view
                // exists, back never leaves directly and always goes through the confirmation
                // dialog.
                override fun handleOnBackPressed() {
                    showFinishConfirmDialog()
                }
            },
        )

        // カテゴリフィルタの状態を復元する
        if (savedInstanceState != null) {
            // Both values are absent on first creation, which leaves the view model's own values
            // in place.
            viewModel.selectedCategoryFilterTagName = savedInstanceState.getString(KEY_PREV_SELECTED_CATEGORY_FILTER_TAG_NAME)
            // A missing list is stored as an empty list, never as null.
            viewModel.categoryNames = savedInstanceState.getStringArrayList(KEY_PREV_CATEGORY_FILTER_TAG_LIST)?.toList() ?: emptyList()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on every resume so the cart icon reflects changes made on other screens.
        viewModel.loadCartCount()

        val order = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(KEY_PRODUCT_GROUP_ITEM, VelraLixOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(KEY_PRODUCT_GROUP_ITEM) as? VelraLixOrder
            }
        }
        // With no order in the arguments, the concatenation below sends "sporder_list_null" as the
        // screen name.
        val fbParamValue = order?.title
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "sporder_list_" + fbParamValue)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The filter state written here is what onCreateView reads back after recreation.
        outState.putBoolean(KEY_HAS_EXCEPT_STORE_DATA_RESET, viewModel.hasExceptStoreDataReset)
        outState.putString(KEY_PREV_SELECTED_CATEGORY_FILTER_TAG_NAME, viewModel.selectedCategoryFilterTagName)
        // putStringArrayList needs an ArrayList, so the list is copied into one.
        outState.putStringArrayList(KEY_PREV_CATEGORY_FILTER_TAG_LIST, ArrayList(viewModel.categoryNames))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // メニューの追加
        addMenuResource(
            resId = R.menu.menu_click_and_collect_products,
            onMenuItemSelect = {
                var consumed = false
                when (it) {
                    // Both cart ids lead to the cart, and onPrepareOptionMenu shows only one of
                    // them at a time.
                    R.id.menu_click_and_collect_products_cart,
                    R.id.menu_click_and_collect_products_cart_active,
                    -> {
                        sendFirebaseAnalyticsEvent("select_content") {
                            param("content_type", "sporder_list")
                            param("item_id", "cart")
                        }
                        navigateToCart()
                        consumed = true
                    }
                    R.id.menu_click_and_collect_products_help -> {
                        sendFirebaseAnalyticsEvent("select_content") {
                            param("content_type", "sporder_list")
                            param("item_id", "help")
                        }
                        val context = requireContext()
                        // When offline, a simple dialog replaces the web view, and the item still
                        // counts as consumed.
                        if (DeviceUtils.isNetworkConnected(context)) {
                            val bundle = WebViewFragment.createBundle(
                                url = "https://www.store-app.example/app/app-info/lso.html",
                                title = getString(R.string.click_and_collect_product_menu_help),
                            )
                            navigateTo(
                                getNavController(),
                                R.id.velraLixProductsFragment,
                                R.id.action_velraLixProductsFragment_to_webViewFragment,
                                bundle,
                            )
                        } else {
                            showSimpleDialog()
                        }
                        consumed = true
                    }
                    // The toolbar Home button asks for the same confirmation as the system back
                    // button.
                    android.R.id.home -> {
                        showFinishConfirmDialog()
                        consumed = true
                    }
                }
                consumed
            },
            onPrepareOptionMenu = {
                viewModel.hasCartItemsLive.value?.also { hasCart ->
                    val cartMenuItem = it.findItem(R.id.menu_click_and_collect_products_cart)
                    val cartMenuItemActive = it.findItem(R.id.menu_click_and_collect_products_cart_active)
                    // For example, hasCart true hides the plain icon and shows the active one,
                    // while a null value leaves both as the menu resource defines them.
                    cartMenuItem.isVisible = !hasCart
                    cartMenuItemActive.isVisible = hasCart
                }
            },
        )

        // ViewModelの監視
        viewModel.loadErrorEvent.observe(viewLifecycleOwner, EventObserver {
            showSimpleDialog()
        })
        viewModel.stockErrorEvent.observe(viewLifecycleOwner, EventObserver {
            showSimpleDialog()
        })
        // The loading state drives the pull-to-refresh spinner, including refreshes started by the
        // view model.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
        }

        // Each navigation event carries an action that performs its own navigation when it is
        // delivered here.
        viewModel.navigationEventLive.observe(viewLifecycleOwner, EventObserver { action ->
            action.navigate()
        })

        // 商品一覧
        viewModel.productItems.observe(viewLifecycleOwner) { items ->
            productsSection.update(items)
        }
        viewModel.alcoholWarningItems.observe(viewLifecycleOwner) { items ->
            stockSection.update(items)
        }
        viewModel.alcoholWarningTriggerLive.observe(viewLifecycleOwner, EventObserver {
            showSimpleDialog()
        })
        // Invalidating the menu makes onPrepareOptionMenu run again, which swaps the cart icons.
        viewModel.hasCartItemsLive.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        // 一覧の先頭へスクロールする
        viewModel.scrollToTopEventLive.observe(viewLifecycleOwner, EventObserver {
            binding.productList.scrollToPosition(0)
        })

        // カテゴリフィルタ
        viewModel.categoryTagsLive.observe(viewLifecycleOwner) {
            // Redraws the chip group after the tag list changes.
            binding.categoryTagChips.invalidate()
        }
        // A plain tag click clears the remembered filter name, and a selection event sets it, so
        // onSaveInstanceState always stores the latest choice.
        viewModel.categoryTagClickEventLive.observe(viewLifecycleOwner, EventObserver {
            viewModel.selectedCategoryFilterTagName = null
        })
        viewModel.categoryTagSelectedEventLive.observe(viewLifecycleOwner, EventObserver { tag ->
            viewModel.selectedCategoryFilterTagName = tag
        })
        viewModel.categoryTagVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.chipScrollView.isVisible = visibility
        }

        // Returning from the detail screen with a result reloads the cart count, since the detail
        // screen may have added to the cart.
        VelraLixProductDetailFragment.setResultListener(this) {
            viewModel.loadCartCount()
        }

        // The request key is compared again inside the listener before refreshing.
        childFragmentManager.setFragmentResultListener(KEY_POINT_CARD_REGISTER, viewLifecycleOwner) { requestKey, result ->
            val isPositive = result.getInt(KEY_RESULT_WITCH) == DialogInterface.BUTTON_POSITIVE
            if (requestKey == KEY_POINT_CARD_REGISTER && isPositive) {
                refreshProducts()
            }
        }

        // 商品一覧
        binding.productList.apply {
            adapter = groupAdapter
            addItemDecoration(DividerItemDecoration2(view.context, 0, 30))
            addItemDecoration(ProductsItemDividerDecoration(view.context))
        }
        // verticalOffset is 0 only when the app bar is fully expanded, and any collapse makes it
        // negative, so pull-to-refresh only works with the app bar fully open.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
            },
        )
    }

    /**
     * Returns null before the view is created or after it is destroyed, and navigateTo then
     * receives null.
     */
    fun getNavController(): NavController? {
        return view?.let { Navigation.findNavController(it) }
    }

    private fun navigateToCart() {
        // The cart screen receives the current group id under "GROUP_ID".
        val bundle = bundleOf("GROUP_ID" to viewModel.groupId)
        navigateTo(
            getNavController(),
            R.id.velraLixProductsFragment,
            R.id.action_velraLixProductsFragment_to_velraLixCartFragment,
            bundle,
        )
    }

    /** The chip outline width in pixels for [dp] density-independent pixels (1 unselected, 2 selected). */
    internal fun chipStrokeWidth(dp: Int): Float = dp * resources.displayMetrics.density

    internal fun refreshProducts() {
        // A null cause means the refresh job finished normally, and cancellation or failure keeps
        // the user on this screen.
        viewModel.refreshAsync().invokeOnCompletion {
            if (it == null) {
                getNavController()?.navigateUp()
            }
        }
    }

    /**
     * 商品がタップされた場合の処理
     *
     * @param item タップされた商品が紐づくアイテム
     */
    private fun onItemClick(item: Item<*>, view: View) {
        // 商品選択時にログを記録
        sendFirebaseAnalyticsEvent("select_content") {
            param("content_type", "sporder_list")
            when (item) {
                is VelraLixProductsProductBindableItem -> {
                    // Products without a display name are logged without an item_id.
                    item.product.displayName?.also { param("item_id", it) }
                }
            }
        }

        when (item) {
            is VelraLixProductsProductBindableItem -> {
                // The detail screen receives the tapped row's group, product and stock.
                val bundle = bundleOf(
                    "GROUP" to item.group,
                    "PRODUCT" to item.product,
                    "PRODUCT_STOCK" to item.stock,
                )
                navigateTo(
                    getNavController(),
                    R.id.velraLixProductsFragment,
                    R.id.action_velraLixProductsFragment_to_velraLixProductDetailFragment,
                    bundle,
                )
            }
        }
    }

    // 終了ボタン クリック時処理
    private fun showFinishConfirmDialog() {
        val dialog = TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.click_and_collect_products_confirm_finish_title)
            setMessageRes(R.string.click_and_collect_products_confirm_finish_body)
            setPositiveButtonRes(R.string.dialog_btn_finish)
            setNegativeButtonRes(R.string.dialog_btn_cancel)
            // Not cancelable, so only the two buttons close the dialog, and each one delivers a
            // result.
            setCancelable(false)
            // Routes the dialog's result to onActivityResult under
            // FINISH_CONFIRM_DIALOG_REQUEST_CODE.
            setTargetFragment(this@VelraLixProductsFragment, FINISH_CONFIRM_DIALOG_REQUEST_CODE)
        }.build()
        dialog.showIn(parentFragmentManager)
        // Opening the dialog is logged as a separate screen view.
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "sporder_list_finish_dialog")
        }
    }

    private fun dpToPx(dp: Int): Float {
        return resources.displayMetrics.density * dp
    }

    /**
     * The saved-state keys must stay the same between the calls that write and read them, and
     * KEY_POINT_CARD_REGISTER must match the request key of the result delivered to the child
     * fragment manager.
     */
    companion object {
        private const val KEY_PREV_SELECTED_CATEGORY_FILTER_TAG_NAME = "KEY_PREV_SELECTED_CATEGORY_FILTER_TAG_NAME"
        private const val KEY_PREV_CATEGORY_FILTER_TAG_LIST = "KEY_PREV_CATEGORY_FILTER_TAG_LIST"
        private const val KEY_HAS_EXCEPT_STORE_DATA_RESET = "KEY_HAS_EXCEPT_STORE_DATA_RESET"
        private const val KEY_PRODUCT_GROUP_ITEM = "PRODUCT_GROUP_ITEM"
        private const val KEY_MY_STORE_LIST = "MY_STORE_LIST"
        private const val KEY_POINT_CARD_REGISTER = "POINT_CARD_REGISTER"
        private const val KEY_RESULT_WITCH = "RESULT_WITCH"
        private const val FINISH_CONFIRM_DIALOG_REQUEST_CODE = 3
    }
}
