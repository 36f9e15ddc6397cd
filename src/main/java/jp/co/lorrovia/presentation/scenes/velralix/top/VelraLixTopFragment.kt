/*
 * Shows a list screen for reserving products for store pickup and its reservations, built from
 * five list sections that an activity-scoped view model fills. It also turns that view model's
 * events into navigation, dialogs, login prompts and store-selection launches. onCreate asks the
 * view model to refresh, and onCreateView inflates the binding. onViewCreated wires the menu, the
 * LiveData observers and the fragment-result listeners, attaches the adapter, and may jump to the
 * reservation list when the RESERVATION_LIST flag is set. onResume shows any stored reservation
 * error once and logs a screen view, and the hasReservations field connects an observer to the
 * menu's visibility logic.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import clickcollect.PointResultBase
import clickcollect.PointResultWithCode
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.TextDialogFragment
import app.error.ErrorBodyException
import app.error.TimeoutException
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentVelraLixTopBinding
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.extensions.addMenuResource
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.presentation.scenes.lid.LoginForVelraLixContract
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectContract
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectParam
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showDialog
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver
import messages.productRetryMessage
import messages.retryMessage
import result.ResultBase

@AndroidEntryPoint
class VelraLixTopFragment : VelraLixTopFragmentBase() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state outlives this fragment's view.
     */
    val viewModel: VelraLixTopViewModel by activityViewModels()

    /**
     * The five sections are placed in the adapter in a fixed order: header, store, cart,
     * reservation, footer. In onViewCreated, one LiveData feeds each section, and the LiveData
     * names do not match the section names.
     */
    val headerSection = Section()
    val storeSection = Section()
    val cartSection = Section()
    val reservationSection = Section()
    val footerSection = Section()

    /**
     * Built together with the fragment rather than the view, and assigned to the RecyclerView only
     * at the end of onViewCreated.
     */
    val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(storeSection)
        add(cartSection)
        add(reservationSection)
        add(footerSection)
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentVelraLixTopBinding

    /**
     * A copy of the view model's hasReservations LiveData. The menu-prepare lambda reads it to
     * choose which of the two reservation menu items is visible.
     */
    internal var hasReservations = false

    @Inject
    internal lateinit var customUrlHandler: CustomSchemeRouter

    /**
     * Registered as a property so the launcher exists before the fragment starts, which AndroidX
     * requires. Whatever the login result is, the view model is set up again.
     */
    private val loginLauncher = registerForActivityResult(LoginForVelraLixContract()) {
        viewModel.setUp()
    }
    /**
     * The block given to takeIfResultOK opens the list of stores that handle the product.
     */
    internal val myStoreLauncher = registerForActivityResult(MyStoreSelectContract()) {
        it.takeIfResultOK {
            // 商品対応店舗一覧へ
            navigateTo(navController, R.id.velraLixTopFragment,
                R.id.action_velraLixTopFragment_to_velraLixSearchStoreFragment)
        }
    }
    /**
     * Only RESULT_CANCELED is acted on, and it finishes the host activity; every other result code
     * is ignored.
     */
    internal val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> { // キャンセル処理
                activity?.finish()
            }
        }
    }

    /**
     * Null before the view exists and after it is destroyed, so each navigateTo call below may
     * receive null.
     */
    val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    /**
     * 予約一覧画面へ遷移します。
     */
    internal fun navigateToReservationList() {
        // Reads the getter once, so the lookup runs only one time for this navigation.
        val navigation = navController
        navigateTo(
            navigation, R.id.velraLixTopFragment,
            R.id.action_velraLixTopFragment_to_velraLixReservationListFragment
        )
    }

    /**
     * URLを開きます。
     *
     * @param url 開くURL。
     */
    internal fun openUrl(url: String) {
        // Returns without doing anything when the fragment is not attached.
        val context = context ?: return
        // A blank URL is ignored. Otherwise the router gets the URL together with a lambda that
        // opens it as a web page.
        if (url.isNotBlank()) {
            customUrlHandler.handleUrl(context, url) { openWebPage(url) }
        }
    }

    /**
     * ログイン確認ダイアログを表示します。
     */
    private fun showLoginConfirmationDialog() {
        val builder = TextDialogFragment.Builder()
        builder.setTitle(R.string.lid_login_confirmation_dialog_login_title)
        builder.setMessage(R.string.lid_login_confirmation_dialog_login_message)
        // The dialog cannot be dismissed without a button, so the user must choose login or
        // cancel.
        builder.cancelable = false
        builder.setPositiveButton(R.string.lid_login_confirmation_dialog_login_button)
        builder.setNegativeButton(R.string.dialog_btn_cancel)
        // Targets this fragment with REQUEST_CONFIRM_LOGIN, the same code that onActivityResult
        // checks before starting login.
        builder.setTarget(this, REQUEST_CONFIRM_LOGIN)
        builder.build().show(parentFragmentManager)
    }

    /**
     * 選択された店舗を購入店舗に設定します。
     *
     * @param store 選択された店舗。
     */
    fun onStoreSelected(store: StoreInfo) {
        // The shop is always updated. The group's store is updated only when a group is selected
        // and it has a groupId.
        viewModel.updateShop(store)
        // If there is no selected group, or its groupId is null, this returns after updateShop.
        val groupId = viewModel.selectedGroup()?.groupId ?: return
        viewModel.updateGroupStore(groupId, store.shopCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on every view re-creation, because it is in
        // onCreate and not onViewCreated.
        viewModel.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lifecycle owner is the view's owner, so bound LiveData stops updating the layout
        // once the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_click_and_collect_top, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // エラーが発生した場合は再取得ダイアログを表示
        val reserveModel = viewModel.reserveModel
        // Reads the error and clears it in one step, so a stored error produces at most one
        // dialog; later resumes see null.
        val error = reserveModel.error?.also { reserveModel.error = null }
        if (error != null) {
            when (error) {
                is ErrorBodyException -> {
                    // The branches are tried in order. A body that matches PointResultWithCode
                    // gets productRetryMessage even if it would also match PointResultBase.
                    when (val errorBody = error.errorBody) {
                        is PointResultWithCode -> showDialog(message = productRetryMessage(errorBody, requireActivity()))
                        is PointResultBase -> showDialog(message = retryMessage(errorBody, requireActivity()))
                        // A null body also fails this check, so it goes to handleError.
                        !is ResultBase -> handleError(error)
                        else -> {
                            val context: Context = requireActivity()
                            // Here errorBody is smart-cast to ResultBase. A ResultWrapper always
                            // gets the generic try-again text. Any other ResultBase shows its
                            // detail, or an empty message if the detail is null.
                            val errorMessage = when (errorBody) {
                                is ResultBase.ResultWrapper -> context.getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
                                else -> errorBody.detail.orEmpty()
                            }
                            showDialog(message = errorMessage)
                        }
                    }
                }
                is TimeoutException -> {
                    // A timeout gets the same generic try-again text as a ResultWrapper body.
                    val errorMessage = getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
                    showDialog(message = errorMessage)
                }
                else -> handleError(error)
            }
        }
        // Runs on every resume, after any error dialog has been requested.
        logEvent("screen_view", "screen_name", "sporder_top")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always writes false. A re-created fragment therefore reads false in onViewCreated and
        // never opens the reservation list again, whatever the intent holds.
        outState.putBoolean(RESERVATION_LIST, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.run {
            // 終了する際に、受け渡したものを初期化しておく
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    requireActivity().intent.removeExtra(RESERVATION_LIST)
                }
            })
        }
        // Takes two lambdas: the first handles item selection and returns whether it consumed the
        // item, and the second sets item visibility when the menu is prepared.
        addMenuResource(
            R.menu.menu_click_and_collect_top,
            {
                when (it) {
                    R.id.menu_click_and_collect_top_help -> {
                        logFirebaseEvent("select_content") {
                            param(FirebaseAnalytics.Param.SCREEN_NAME, AnalyticsEvent.SCREEN_NAME_ECOMMERCE_HELP)
                            containItemName("スマートに受取（注文・決済）について")
                        }
                        // Goes to the help web page only when a network is available; when
                        // offline, a simple dialog is shown instead.
                        if (DeviceUtils.isNetworkAvailable(requireContext())) {
                            val bundle = WebViewFragment.createBundle(
                                "https://www.shop.example/app/app-info/lso.html",
                                title = getString(R.string.click_and_collect_top_menu_help)
                            )
                            navigateTo(
                                navController, R.id.velraLixTopFragment,
                                R.id.action_velraLixTopFragment_to_webViewFragment, bundle
                            )
                        } else {
                            showSimpleDialog()
                        }
                        // Reports the help item as handled.
                        true
                    }
                    R.id.menu_click_and_collect_top_reservations,
                    R.id.menu_click_and_collect_top_no_reservations -> {
                        logFirebaseEvent("select_content") {
                            param(FirebaseAnalytics.Param.SCREEN_NAME, AnalyticsEvent.SCREEN_NAME_ECOMMERCE_TOP)
                            containItemName(getString(R.string.click_and_collect_top_menu_reservations))
                        }
                        // A logged-in user fires pointEvent. Any other value of isLogin fires
                        // storeChangeEvent, and both are called with Unit.
                        viewModel.run {
                            when (userDataModel.isLogin) {
                                true -> pointEvent
                                else -> storeChangeEvent
                            }.call(Unit)
                        }
                        true
                    }
                    else -> {
                        // Items not matched above are reported as not handled here.
                        false
                    }
                }
            },
            {
                // Exactly one of the two reservation items is visible at a time. For example,
                // hasReservations = true shows the reservations item and hides the no-reservations
                // item.
                val noItem = it.findItem(R.id.menu_click_and_collect_top_no_reservations)
                val reservationsItem = it.findItem(R.id.menu_click_and_collect_top_reservations)
                noItem.isVisible = hasReservations.not()
                reservationsItem.isVisible = hasReservations
            }
        )

        viewModel.run {
            // エラーが発生した場合は画面をfinish
            errorEvent.observe(viewLifecycleOwner, EventObserver<Throwable> {
                // The lambda given to handleError finishes the host activity, so this kind of
                // error closes the screen.
                handleError(it) { activity?.finish() }
            })

            // Load errors are passed to handleError without the finishing lambda, so the screen
            // stays open.
            loadError.observe(viewLifecycleOwner, EventObserver {
                handleError(it)
            })

            isLoading.observe(viewLifecycleOwner) {
                // Only true shows the progress view; false or a null value hides it.
                binding.progress.visibility = when (it) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            // Each update replaces one section's content. For example, reservedItems fills the
            // header section and reservationGroups fills the cart section.
            reservedItems.observe(viewLifecycleOwner) { headerSection.update(it) }
            userSectionItems.observe(viewLifecycleOwner) { storeSection.update(it) }
            reservationGroups.observe(viewLifecycleOwner) { cartSection.update(it) }
            introductionItems.observe(viewLifecycleOwner) { reservationSection.update(it) }
            footerSection.run {
                appealItems.observe(viewLifecycleOwner) {
                    update(it)
                }
            }
            // Inside viewModel.run, the bare name refers to the LiveData, so the fragment field
            // must be written with this@VelraLixTopFragment.
            hasReservations.observe(viewLifecycleOwner) {
                this@VelraLixTopFragment.hasReservations = it
            }

            // 検索条件変更
            cancel.observe(viewLifecycleOwner, EventObserver {
                // 店舗選択処理
                (activity as? MainActivity)?.let {
                    // The drawer item and the toast are used only when the host is MainActivity;
                    // the activity is finished in either case.
                    it.onMenuItemClick(DrawerMenuID.MY_STORE_SETTING, false)
                    Toast.makeText(context, getString(R.string.click_and_collect_top_toast_select_store), Toast.LENGTH_SHORT).show()
                }
                activity?.finish()

            })
            // 購入店舗変更
            storeChange.observe(viewLifecycleOwner, EventObserver {
                // Shown on childFragmentManager; the store the user picks comes back through
                // setStoreResultListener, registered further down.
                val storeFragment = ZenrinSearchStoreFragment.newInstance()
                storeFragment.show(childFragmentManager, BaseSceneFragment.TAG_SEARCH_STORE_DIALOG)
            })
            // ポイントカード
            torteBexLive.observe(viewLifecycleOwner, EventObserver {
                // When isAvailable is true, the point-card registration activity starts through
                // intentLauncher, which finishes the activity if that launch is cancelled. When it
                // is false, login is launched instead.
                if (it.isAvailable) {
                    intentLauncher.launch(Intent(requireContext(), RegisterPointCardActivity::class.java))
                } else {
                    loginLauncher.launch(false)
                }
            })
            // 商品カート
            point.observe(viewLifecycleOwner, EventObserver {
                // Asks for a my-store selection of type TYPE_NONE; an OK result leads to the store
                // list through myStoreLauncher.
                myStoreLauncher.launch(MyStoreSelectParam(MyStoreSelectParam.TYPE_NONE))
            })
            // クリック＆コレクトの予約メッセージ
            viewModel.reservedClick.observe(viewLifecycleOwner, EventObserver {
                viewModel.navigateToReservation()
            })
            // クリック＆コレクトの予約グループ
            viewModel.groupClick.observe(viewLifecycleOwner, EventObserver {
                // The order model is updated before the arguments are built. orderIds is null if
                // reservationReads has no value yet.
                viewModel.reserveModel.updateOrder(it)
                val orderIds =
                    viewModel.reservationReads.value?.map { entity -> entity.reservationId }
                val param = VelraLixProductSoldOutFragment.Param(it.orderId, orderIds)
                val bundle = VelraLixProductSoldOutFragment.BundleFactory.createArguments(param)

                navigateTo(
                    navController,
                    R.id.velraLixTopFragment,
                    R.id.action_velraLixTopFragment_to_velraLixProductSoldOutFragment,
                    bundle
                )

            })
            // クリック＆コレクトの特集
            viewModel.mapClick.observe(viewLifecycleOwner, EventObserver {
                // An id of 0L shows a "not started" dialog instead of a link. Any other id opens
                // its link, and openUrl ignores the link if it is blank.
                when (it.id) {
                    0L -> BaseSceneFragment.showDialog(this@VelraLixTopFragment, R.string.click_and_collect_top_feature_not_start, false)
                    else -> {
                        openUrl(it.link)
                    }
                }
            })
            // クリック＆コレクトの特集完了
            viewModel.directions.observe(viewLifecycleOwner, EventObserver {
                // Passes the event value unchanged to directionsButton.onEvent.
                viewModel.directionsButton.onEvent(it)
            })
            // スクロール
            viewModel.refreshTrigger.observe(viewLifecycleOwner) {
                // A plain observer, not an EventObserver. Because LiveData hands its current value
                // to a new observer, a re-created view also scrolls to the top if refreshTrigger
                // already has a value.
                binding.scrollView.scrollToTop(false)
            }
            // 税率変更ダイアログクローズ ボタン押下で店舗検索へ
            viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver(TaxRateDialogHandler(this@VelraLixTopFragment)))
            // 店舗明確して リロードする
            viewModel.reload.observe(viewLifecycleOwner, EventObserver {
                // Both reload and close lead to the same navigateToProducts call.
                navigateToProducts()
            })
            // 店舗明確して 予約不可ダイアログ
            viewModel.close.observe(viewLifecycleOwner, EventObserver {
                navigateToProducts()
            })
            viewModel.url.observe(viewLifecycleOwner, EventObserver {
                openUrl(it)
            })
            // 設定エリアの店舗オン／オフ
            viewModel.myStoreClick.observe(viewLifecycleOwner, EventObserver {
                // A login-required entry with no logged-in user starts login instead of the
                // entry's own action. In every other case, the entry starts itself with
                // myStoreLauncher.
                if (it.isLid && userDataModel.isLogin.not()) {
                    // LIDができる 未ログインの場合 ログインを促す
                    loginLauncher.launch(false)
                    return@EventObserver
                }
                it.start(myStoreLauncher)
            })
            // 読み込んだマイストアから店舗選択
            loadedMyStoreList.observe(viewLifecycleOwner, EventObserver(MyStoreSelectedLambda(this@VelraLixTopFragment)))
            // クリック＆コレクトの予約店舗変更
            viewModel.reserve.observe(viewLifecycleOwner, EventObserver {
                val orderIds =
                    viewModel.reservationReads.value?.map { entity -> entity.reservationId }
                val bundle = VelraLixSearchStoreFragment.BundleFactory.createArguments(
                    VelraLixSearchStoreFragment.Param(orderId = it.orderId, orderIds = orderIds)
                )
                navigateTo(
                    navController,
                    R.id.velraLixTopFragment,
                    R.id.action_velraLixTopFragment_to_velraLixSearchStoreFragment_bundle,
                    bundle
                )
            })
            // コレクト対応店舗一覧　アイテム選択
            viewModel.myStoreList.observe(viewLifecycleOwner, EventObserver {

                // The event carries a triple of product, optional order id and store.
                val product = it.first
                // A null order id becomes an empty string before the zone checks below.
                val orderId = it.second ?: ""
                val store = it.third

                // 競合の場合
                if (store.holdType == StoreInfo.HOLD_TYPE_GROUP
                        && product.groupId != store.groupId) {
                    // ゾーンが合わない場合 ダイアログ
                    val message = getString(R.string.click_and_collect_top_message_change_store_because_diff_zone)
                    // Uses the REQUEST_TAX_RATE_DIALOG key, the same key as the
                    // childFragmentManager listener registered below, and stops before the cart is
                    // opened.
                    showDialog(message = message, requestCode = REQUEST_TAX_RATE_DIALOG)
                    return@EventObserver
                }

                // コレクト対応店舗一覧のアイテム選択 商品カートへ遷移する
                val param = VelraLixCartOrderingFragment.Param(
                        shopCode = store.shopCode,
                        jan = product.janCode,
                        quantity = product.baseSaleQuantity,
                        hanbaiTannkaKigenFlag = product.timeSaleFlag,
                        orderId = when {
                            // 同じゾーンの場合
                            store.groupId != null && product.groupId == store.groupId -> orderId
                            // 連携店舗の場合
                            store.storeId != null && product.storeId == store.storeId -> orderId
                            // その後の場合
                            else -> ""
                        },
                        productName = product.productName ?: ""
                )

                // The order id is kept only when the store and the product share a non-null
                // groupId, or a non-null storeId. For example, store groupId "A" with product
                // groupId "A" keeps it. Store groupId null with storeId "S1" matching the product
                // keeps it too. Otherwise an empty string is passed.
                val bundle = VelraLixCartOrderingFragment.BundleFactory.createArguments(param)
                navigateTo(
                    navController,
                    R.id.velraLixTopFragment,
                    R.id.action_velraLixTopFragment_to_velraLixCartOrderingFragment,
                    bundle
                )
            })
        }

        // Gets the store chosen in the search dialog shown by storeChange and applies it through
        // onStoreSelected.
        ZenrinSearchStoreFragment.setStoreResultListener(this) {
            val storeInfo = it.entity
            onStoreSelected(storeInfo)
        }
        // Any result for this key opens the store list; the result bundle is not read.
        childFragmentManager.setFragmentResultListener(REQUEST_SEARCH_STORE_DIALOG, viewLifecycleOwner) { _, _ ->
            // 商品対応店舗一覧 へ
            navigateTo(
                navController,
                R.id.velraLixTopFragment,
                R.id.action_velraLixTopFragment_to_velraLixSearchStoreFragment
            )
        }
        // Bundle.getBoolean returns false when the key is missing, so the never-show flag is saved
        // only when it was set explicitly. navigateToStore runs in every case.
        childFragmentManager.setFragmentResultListener(REQUEST_TAX_RATE_DIALOG, viewLifecycleOwner) { _, result ->
            if (result.getBoolean("NEVER_SHOW_AGAIN")) viewModel.reserveModel.setTaxRateDialogNeverShowAgain()
            // 店舗検索へ
            navigateToStore()
        }
        // The order matters: navigateToStore runs first, then the activity is finished, and then
        // NotReservableActivity is started from this fragment.
        childFragmentManager.setFragmentResultListener(REQUEST_NOT_RESERVABLE, viewLifecycleOwner) { _, _ ->
            // 店舗検索へ
            navigateToStore()
            requireActivity().finish()
            startActivity(Intent(requireContext(), NotReservableActivity::class.java))
        }
        // The adapter is attached only after every section observer has been registered.
        binding.recyclerView.adapter = adapter

        val intent = requireActivity().intent
        // Saved state takes priority over the intent. Since onSaveInstanceState always stores
        // false, only a first creation can read true, from the extra that
        // createReservationListBundle sets.
        val showList = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(RESERVATION_LIST)
        } else {
            intent.getBooleanExtra(RESERVATION_LIST, false)
        }
        // A logged-in user goes straight to the reservation list; other users first see the login
        // confirmation dialog.
        if (showList) {
            when (userDataModel.isLogin) {
                true -> navigateToReservationList()
                false -> showLoginConfirmationDialog()
            }
            // Removes the extra so that a later view creation without saved state does not jump to
            // the list again.
            listOf(RESERVATION_LIST).forEach { intent.removeExtra(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CONFIRM_LOGIN is handled, and only RESULT_OK acts on it. Login is launched
        // with true here, while the other login paths in this fragment pass false.
        when (requestCode) {
            REQUEST_CONFIRM_LOGIN -> {
                when (resultCode) {
                    Activity.RESULT_OK -> loginLauncher.launch(true)
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * An integer request code for onActivityResult; the three string constants below are
         * fragment-result keys.
         */
        private const val REQUEST_CONFIRM_LOGIN = 4
        private const val REQUEST_SEARCH_STORE_DIALOG = "REQUEST_SEARCH_STORE_DIALOG"
        private const val REQUEST_TAX_RATE_DIALOG = "REQUEST_TAX_RATE_DIALOG"
        private const val REQUEST_NOT_RESERVABLE = "NOT_RESERVABLE"
        /**
         * Used as the intent extra key and also as the saved-state key.
         */
        const val RESERVATION_LIST = "RESERVATION_LIST"

        /**
         * Arguments that make the screen open the reservation list on arrival, through the check
         * in onViewCreated.
         */
        fun createReservationListBundle(): Bundle {
            return bundleOf(
                RESERVATION_LIST to true
            )
        }

        /**
         * Start arguments for click&collect opened from the payment-failure dialog of the main
         * screen (not from the home tab): like the payment standby screen after a payment, it opens
         * the reservation list on arrival.
         */
        fun createArgsForKddsStore(): Bundle = createReservationListBundle()
    }
}
