/*
 * Shows the click-and-collect cart as one RecyclerView whose GroupAdapter stacks eight Groupie
 * sections in a fixed order. In onViewCreated, each section is filled by observing a LiveData on
 * the activity-scoped VelraLixCartViewModel, and one-shot events pass through EventObserver to
 * dialog, navigation and logging handlers. Back presses from the header button and from the system
 * dispatcher both run onBackRequested, which navigates up and then updates the cart state. The
 * view model is shared by all fragments of the same activity, so state saved here outlives this
 * fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerScreenBinding
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixCommonEmptyBindableItem
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver

@AndroidEntryPoint
class VelraLixCartFragment : HiltVelraLixCartFragmentBase() {

    /**
     * [onCreateView]でバインドされるレイアウト。
     */
    private lateinit var binding: RecyclerScreenBinding

    /**
     * ビューモデル。アクティビティのスコープで保持する。
     */
    val viewModel: VelraLixCartViewModel by activityViewModels()

    /**
     * ヘッダーの [Section]。
     */
    internal val headerSection = Section().apply {
        // The header starts with the empty-cart text; headerText is observed later so that
        // CartHeaderTextHandler receives each new value. The header's back action reuses
        // onBackRequested, so it behaves the same as the system back press.
        setHeader(
            VelraLixCartHeaderBindableItem(
                TextUiModel(R.string.click_and_collect_cart_header_empty)
            ) { onBackRequested() }
        )
    }

    /**
     * ボーナス券エリアの [Section]。
     */
    private val bonusSection = Section().apply {
        // Groupie shows this placeholder item while the section has no content of its own.
        setPlaceholder(VelraLixCommonEmptyBindableItem())
    }

    /**
     * 商品のリストを管理する [Section]。
     */
    private val cartItemSection = Section()

    /**
     * ポイント情報エリアの [Section]。
     */
    private val pointSection = Section()

    /**
     * クーポンエリアの [Section]。
     */
    private val couponSection = Section()

    /**
     * 合計のエリアの [Section]。
     */
    private val summarySection = Section()

    /**
     * エラーのリストを管理する [Section]。
     */
    private val errorSection = Section()

    /**
     * フッターエリアの [Section]。
     */
    private val footerSection = Section()

    /**
     * [RecyclerView]を構成する[Adapter]を格納する。
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        // The order of these adds is the top-to-bottom order on screen, so reordering them
        // reorders the cart layout.
        add(headerSection)
        add(bonusSection)
        add(cartItemSection)
        add(pointSection)
        add(couponSection)
        add(summarySection)
        add(errorSection)
        add(footerSection)
    }

    /**
     * ビューに紐づく [NavController]。ビューがない場合はnull。
     */
    val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    /**
     * Declared as an extension in the companion so the header item lambda and the back-press
     * callback share one code path.
     */
    companion object {
        /**
         * 戻るボタン押下イベントを処理する。
         */
        internal fun VelraLixCartFragment.onBackRequested() {
            // 前の画面に戻れた場合のみ、カートの状態を更新する
            if (navController?.navigateUp() == true) {

                // カート入力のクレジットカード入力をクリアする
                viewModel.cartModel.orderDraft?.let {
                    // Runs only when an order draft exists and cartInput already holds a value;
                    // the saved copy differs from the current input only in having paymentType set
                    // to null.
                    viewModel.cartInput.value?.let { cartInput ->
                        viewModel.saveCartState(
                            cartInput.copy(paymentType = null)
                        )
                    }
                }

                // Runs after every successful navigateUp, whether or not the payment type was
                // cleared. If navigateUp returns false or there is no view, nothing happens and
                // the back press is still consumed by the callback.
                viewModel.refreshCartSelection()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_click_and_collect_cart, container, false)

        // Lets LiveData used in the layout's binding expressions update with the view's lifecycle.
        // The back callback registered next is tied to the same owner, so it is removed when the
        // view is destroyed and added again for each new view.
        binding.lifecycleOwner = viewLifecycleOwner

        // 戻る操作が行われた場合の処理を設定する
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { onBackRequested() }

        return binding.root
    }

    /**
     * Hiding the keyboard on pause keeps it from staying open after the screen leaves the
     * foreground; it only runs when some view in the activity has focus.
     */
    override fun onPause() {
        super.onPause()

        // フォーカスを持つViewが存在する場合、ソフトキーボードを非表示にする
        requireActivity().currentFocus?.let {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Sends a screen-view event on every resume, including returns from other screens.
     */
    override fun onResume() {
        super.onResume()

        // 画面遷移ログを送信する
        logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            { CartScreenNameAnalytics(this) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ヘルプボタンのメニューを設定
        addMenuResourceDefault(
            menuResourceId = R.menu.menu_click_and_collect_cart,
        ) {
            // Returning true marks the help item as handled; false for any other item lets other
            // menu handling take it.
            when (it) {
                R.id.menu_item_click_and_collect_cart_help -> {
                    // 選択コンテンツを送信する
                    logFirebaseEventWithBuilder(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        { HelpIconAnalytics(this) }
                    )

                    // 利用可能な場合はヘルプのWebViewへ遷移する
                    if (!DeviceUtils.isAvailable(requireContext())) {
                        // When the device check fails, a simple dialog is shown and no navigation
                        // happens.
                        showSimpleDialog()
                    } else {
                        // The help page title reuses the help menu label.
                        val arguments = WebViewFragment.createArguments(
                            url = "https://www.store.example/app/app-info/order.html#step2",
                            title = getString(R.string.click_and_collect_cart_menu_help),
                        )
                        // Both the current destination id and the action id are passed, so the
                        // move to the WebView screen is described in terms of this cart
                        // destination.
                        navigateTo(
                            navController,
                            R.id.velraLixCartFragment,
                            R.id.action_velraLixCartFragment_to_webViewFragment,
                            arguments,
                        )
                    }
                    true
                }
                else -> false
            }
        }

        // ViewModelからの各種イベント、データを受け取って画面に反映させる
        viewModel.run {
            // Every observer is bound to viewLifecycleOwner, so they stop with the view and are
            // registered again when the view is recreated. The section feeds map basketSections,
            // summarySections, pointSections, sectionItems, detailSections, itemSections and
            // bottomSections onto the bonus, item, point, coupon, summary, error and footer
            // sections, with indexes 0 to 6; paymentTypeSelection goes to the fragment itself with
            // index 7.
            errorEvent.observe(viewLifecycleOwner, EventObserver(CartErrorDialogHandler(this@VelraLixCartFragment)))
            headerText.observe(viewLifecycleOwner, IndexedObserver(0, CartHeaderTextHandler(this@VelraLixCartFragment)))
            basketSections.observe(viewLifecycleOwner, VelraLixCartObserver(bonusSection, 0))
            summarySections.observe(viewLifecycleOwner, VelraLixCartObserver(cartItemSection, 1))
            pointSections.observe(viewLifecycleOwner, VelraLixCartObserver(pointSection, 2))
            sectionItems.observe(viewLifecycleOwner, VelraLixCartObserver(couponSection, 3))
            detailSections.observe(viewLifecycleOwner, VelraLixCartObserver(summarySection, 4))
            itemSections.observe(viewLifecycleOwner, VelraLixCartObserver(errorSection, 5))
            bottomSections.observe(viewLifecycleOwner, VelraLixCartObserver(footerSection, 6))
            loadingEvents.observe(viewLifecycleOwner, EventObserver(ConfirmationNavigationAction(this@VelraLixCartFragment)))
            dateSelectionEvent.observe(viewLifecycleOwner, EventObserver(BasketItemsLoader(this@VelraLixCartFragment)))
            timeSelectionEvent.observe(viewLifecycleOwner, EventObserver(DeliveryOptionsLoader(this@VelraLixCartFragment)))
            outOfStockEvents.observe(viewLifecycleOwner, EventObserver(OutOfStockDialogLauncher(this@VelraLixCartFragment)))
            paymentTypeSelection.observe(viewLifecycleOwner, VelraLixCartObserver(this@VelraLixCartFragment, 7))
            creditCardEvent.observe(viewLifecycleOwner, EventObserver(PaymentMethodSelectedHandler(this@VelraLixCartFragment)))
            creditCardSettingEvent.observe(viewLifecycleOwner, EventObserver(CartFragmentSelectContentLogger(this@VelraLixCartFragment)))
            navigationSignals.observe(viewLifecycleOwner, EventObserver(AlcoholWarningClickHandler(this@VelraLixCartFragment)))
        }

        // RecyclerViewに先ほど生成したアダプタを設定
        binding.recyclerView.adapter = this.adapter

        // アイテムの区切り線
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration2(view.context, startInset = 30)
        )

        // Seeds two of the LiveData observed above from the current cart input; when cartInput has
        // no value, neither is set here.
        viewModel.run {

            // お届け先を出す
            cartInput.value?.let { cartInput ->
                itemSections.value = listOf(
                    VelraLixCartRecipientBindableItem(
                        cartRecipientUiModel = VelraLixCartRecipientUiModel(cartInput),
                        onFamilyNameTextChanged = FamilyNameChangeHandler(this),
                        onGivenNameTextChanged = GivenNameChangeHandler(this),
                        onPhoneNumberTextChanged = PhoneNumberTextChangedHandler(this)
                    )
                )
                // The payment section built from the same cart input goes into sectionItems, which
                // feeds couponSection.
                sectionItems.value = buildPaymentSection(cartInput)
            }
        }
    }
}
