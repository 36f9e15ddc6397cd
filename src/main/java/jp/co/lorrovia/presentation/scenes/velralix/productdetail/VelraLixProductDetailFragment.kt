/*
 * Shows one product of a click-and-collect order group. It reads the group, product and stock from
 * its arguments into the view model, then binds the view model's LiveData streams to the image,
 * stock labels, footer button and menu. For liquor products, the loaded auth status decides which
 * age-verification dialog appears, whether the footer looks disabled and where the alcohol warning
 * leads. Leaving through a cart icon, or after a quantity choice that returns true, posts a
 * boolean fragment result that the caller receives through listenForDetailResult. Each user action
 * also logs a select_content analytics event with content type sporder_detail.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.ParametersBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import clickcollect.VelraLixOrder
import clickcollect.PointHistoryItem
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixProductDetailBinding
import jp.co.lorrovia.extensions.addMenuResource
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogFragment.AgeVerificationState
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch
import app.clickcollect.stock.VelraLixProductStock

@AndroidEntryPoint
class VelraLixProductDetailFragment : ProductDetailFragmentBase() {

    /**
     * Assigned in onCreateView, so reading it earlier, for example from onCreate, throws
     * UninitializedPropertyAccessException. Every use below starts in onViewCreated or in
     * callbacks registered there.
     */
    lateinit var binding: VelraLixProductDetailBinding

    /**
     * Scoped to this fragment, so it outlives the view. It is filled from the arguments in
     * onCreate, which runs again when the fragment is recreated.
     */
    val viewModel: VelraLixProductDetailViewModel by viewModels()

    /**
     * Null whenever there is no view, that is before onCreateView returns or after the view is
     * destroyed. In that case closeWithResult skips navigateUp.
     */
    val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    /**
     * Links callers to this screen's result. listenForDetailResult on the caller side and
     * closeWithResult here must use the same request key and result key.
     */
    companion object FragmentResultHelper {

        /** select_content parameters of the buttons ProductDetailClickListener handles. */
        val StockButtonEvent: ParametersBuilder.() -> Unit = { param("content_type", "sporder_detail"); param("item_id", "stock_btn") }
        val ZoomInIconEvent: ParametersBuilder.() -> Unit = { param("content_type", "sporder_detail"); param("item_id", "zoom_in_icon") }
        val LiquorManageLinkEvent: ParametersBuilder.() -> Unit = { param("content_type", "sporder_detail"); param("item_id", "liquor_manage_link") }
        val DobNotSetEvent: ParametersBuilder.() -> Unit = DobNotSetEventLambda

        fun listenForDetailResult(
            fragment: Fragment,
            listener: (detailResult: Boolean) -> Unit,
        ) {
            // The fragment-ktx setFragmentResultListener registers on the given fragment's
            // parentFragmentManager, the same manager closeWithResult posts to. The listener runs
            // once the listening fragment is at least STARTED, and a later registration under the
            // same key replaces the earlier one.
            fragment.setFragmentResultListener("REQUEST_KEY_DETAIL") { _, bundle ->
                val detailResult = bundle.getBoolean("RESULT_KEY_DETAIL")
                listener(detailResult)
            }
        }
    }

    /**
     * The result is posted before navigateUp, so the caller still receives true when navController
     * is null and no navigation happens. Example: tapping a cart icon posts RESULT_KEY_DETAIL=true
     * and pops this screen.
     */
    internal fun closeWithResult() {
        val response: Bundle = bundleOf("RESULT_KEY_DETAIL" to true)
        setFragmentResult("REQUEST_KEY_DETAIL", response)
        navController?.navigateUp()
    }

    /** Logs event with the parameters the builder sets (as ActivityBase.logEvent). */
    fun logEvent(event: String, parameter: ParametersBuilder.() -> Unit) = logFirebaseEventWithBuilder(event, parameter)

    // 成人確認ダイアログを表示
    fun showAgeVerificationDialog(state: AgeVerificationState) {
        // The dialog gets the request key it must answer under. That key matches the one this
        // fragment listens for on childFragmentManager in onViewCreated, so the two must change
        // together. With isCancelable false, back presses and outside taps cannot dismiss it.
        AgeVerificationDialogFragment().apply {
            arguments = bundleOf(
                "state" to state,
                "REQUEST_KEY" to "REQUEST_KEY_AGE_VERIFICATION",
            )
            isCancelable = false
        }.show(childFragmentManager, "age_verification")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three arguments must be present and of the expected types. If any is missing or has
        // another class, the chain stops and viewModel.initialize is never called.
        arguments?.also { arguments ->
            val isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            val order = if (isTiramisu) {
                arguments.getSerializable("GROUP", VelraLixOrder::class.java)
            } else {
                arguments.getSerializable("GROUP") as? VelraLixOrder
            }
            order?.also { velraLixOrder ->
                val product = if (isTiramisu) {
                    arguments.getSerializable("PRODUCT", PointHistoryItem::class.java)
                } else {
                    arguments.getSerializable("PRODUCT") as? PointHistoryItem
                }
                product?.also { item ->
                    val stock = if (isTiramisu) {
                        arguments.getSerializable("PRODUCT_STOCK", VelraLixProductStock::class.java)
                    } else {
                        arguments.getSerializable("PRODUCT_STOCK") as? VelraLixProductStock
                    }
                    stock?.also { productStock ->
                        viewModel.initialize(velraLixOrder, item, productStock)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_click_and_collect_product_detail,
            container,
            false
        )
        // Lets layout expressions observe LiveData and stop with the view rather than with the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart state is reloaded each time the screen comes back, for
        // example after returning from the help web view.
        viewModel.loadCart()

        // A null item name still logs: itemName Tea gives screen name sporder_detail_Tea, and null
        // gives sporder_detail_.
        logFirebaseEvent("screen_view", "screen_name", "sporder_detail_%s".format(viewModel.itemName ?: ""))

        // The item bundle uses a fixed price of 1.0 and quantity of 1, and the event a fixed value
        // of 1, whatever the product. Missing ids and names are logged as empty strings.
        val item = Bundle().apply {
            putString("item_id", viewModel.itemId ?: "")
            putString("item_name", viewModel.itemName ?: "")
            putString("promotion_id", viewModel.promotionId ?: "")
            putString("promotion_name", viewModel.promotionName ?: "")
            putDouble("price", 1.0)
            putLong("quantity", 1L)
        }
        logFirebaseEventWithBuilder("view_item") {
            param("currency", "JPY")
            param("value", 1L)
            // Read at resume time. If cartInput has no value yet, the affiliation is just
            // sporder_.
            val shopName = viewModel.cartInput.value?.shopName
            param("affiliation", "sporder_%s".format(shopName ?: ""))
            param("items", arrayOf(item))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu holds a plain cart item, an active cart item and a help item. isSelected
        // returns true for the items it handles and false so that any other item is passed on.
        addMenuResource(
            resId = R.menu.menu_click_and_collect_product_detail,
            isSelected = { itemId ->
                when (itemId) {
                    // Both cart variants behave alike: they log cart_icon and leave with a true
                    // detail result.
                    R.id.menu_click_and_collect_product_detail_cart,
                    R.id.menu_click_and_collect_product_detail_cart_active -> {
                        logFirebaseEventWithBuilder("select_content") {
                            param("content_type", "sporder_detail")
                            param("item_id", "cart_icon")
                        }
                        closeWithResult()
                        true
                    }

                    R.id.menu_click_and_collect_product_detail_help -> {
                        logFirebaseEventWithBuilder("select_content") {
                            param("content_type", "sporder_detail")
                            param("item_id", "help_icon")
                        }
                        // The help page opens in the in-app web view. Offline, a simple dialog
                        // shows instead.
                        if (DeviceUtils.isNetworkAvailable(requireContext())) {
                            WebViewFragment.createArguments(
                                url = "https://www.store.example/app/app-info/lso.html",
                                title = getString(R.string.click_and_collect_product_menu_help),
                            ).also { args ->
                                navigateTo(
                                    navController,
                                    sceneId = R.id.velraLixProductDetailFragment,
                                    actionId = R.id.action_velraLixProductDetailFragment_to_webViewFragment,
                                    arguments = args,
                                )
                            }
                        } else {
                            showSimpleDialog()
                        }
                        true
                    }

                    else -> false
                }
            },
            onPrepare = { menu ->
                viewModel.cartActive.value?.let { cartActive ->
                    menu.findItem(R.id.menu_click_and_collect_product_detail_cart).isVisible = !cartActive
                    menu.findItem(R.id.menu_click_and_collect_product_detail_cart_active).isVisible = cartActive
                }
            },
        )

        // エラー表示処理
        viewModel.errors.observe(viewLifecycleOwner, EventObserver(ProductDetailErrorHandler(this)))

        // Runs on each imageEvent emission with the current stock status. The image comes from the
        // view model's current product. With no product loaded, the image is left untouched but
        // the stock labels still update.
        viewModel.imageEvent.observe(viewLifecycleOwner) { productStock ->
            val product = viewModel.product.value
            val isLiquor = viewModel.isLiquor
            binding.productImage.apply {
                product?.also {
                    loadProductImage(
                        resource = ProductImageResource(
                            imageUrl = it.imageUrl,
                            imageUrl224 = it.imageUrl224,
                            imageUrl448 = it.imageUrl448,
                            limitDouble = it.limitDouble,
                            ignorePriceIcon = it.ageVerficationFlag,
                            priceType = it.priceType,
                        ),
                        labelText = null,
                        width = DimenIds.detailProductImageSize,
                        height = DimenIds.detailProductImageSize,
                        productId = it.productId,
                        isLiquor = isLiquor,
                    )
                    // Only a non-empty image URL installs this listener. LiveData delivers this
                    // callback only after the view is started, so it replaces the productImage
                    // listener set later in onViewCreated; with an empty URL, that listener stays.
                    viewModel.product.value?.imageUrl?.let { url ->
                        if (url.isNotEmpty()) {
                            setOnClickListener {
                                imageDialog(url)
                            }
                        }
                    }
                }
            }
            // A null status hides both stock views. Any non-null status shows the text.
            when (productStock) {
                null -> {
                    with(binding) {
                        stockImageView.invisible()
                        stockTextView.invisible()
                    }
                }

                else -> {
                    binding.stockTextView.visible()
                    // Liquor products show an age notice instead of stock, and no icon.
                    if (viewModel.isLiquor) {
                        with(binding) {
                            stockImageView.invisible()
                            stockTextView.apply {
                                text(TextIds.clickCollectLiquorProductAgeRelated)
                                setTextStyle(style = R.style.TextStyle_VelraLix_GuideBlack)
                            }
                        }
                    } else {
                        // Only a Stock status carries reserveStockStatus; any other status makes
                        // stock null and takes the green branch with empty text. Example:
                        // OUT_STOCK or EMPTY_TEXT gives a red icon and the stock-out text, while
                        // any other Stock status gives a green icon and its display text.
                        val stock = productStock as? GetProductStockLiveData.StockStatus.Stock
                        if (stock?.reserveStockStatus == ReserveStockStatus.OUT_STOCK || stock?.reserveStockStatus == ReserveStockStatus.EMPTY_TEXT) {
                            binding.stockImageView.apply {
                                setImageResource(R.drawable.ic_cc_shop_stock_red)
                                visible()
                            }
                            binding.stockTextView.apply {
                                setTextStyle(style = R.style.TextStyle_VelraLix_GuideRed)
                                text(TextIds.collectStockOut)
                            }
                        } else {
                            binding.stockImageView.apply {
                                setImageResource(R.drawable.ic_cc_shop_stock_green)
                                visible()
                            }
                            binding.stockTextView.apply {
                                setTextStyle(style = R.style.TextStyle_VelraLix_GuideBlack)
                                text(stock?.display ?: "")
                            }
                        }
                    }
                }
            }
        }

        // Only DataState.Succeed is handled, and other states leave the footer and warning as they
        // were. Each success re-runs the branch below, so the warning listener is replaced and any
        // dialog the branch shows is shown again for that emission.
        viewModel.stateEvent.observe(viewLifecycleOwner) { state ->
            if (state is DataState.Succeed) {
                val product = state.data
                with(binding) {
                    val isLiquor = product.value.isLiquor
                    // This uses the Succeed state's isLiquor, while the stock observers use
                    // viewModel.isLiquor. Liquor products first get the add-to-cart text and icon,
                    // and the auth status may then change them. Non-liquor products clear the
                    // warning's listener.
                    if (isLiquor) {
                        // 成人向け商材
                        footerButton.apply {
                            text(TextIds.clickCollectProductLiquorAddCart)
                            setIconResource(R.drawable.svg_product_add_cart)
                        }
                        // Eligible and null do nothing more, so the footer keeps the liquor
                        // add-to-cart look.
                        when (state.data.authStatus) {
                            is LiquorAuthStatusStoppedDialog.LockNotSet -> {
                                // 顧客保護ロック未設定
                                logFirebaseEventWithBuilder("select_content") {
                                    param("content_type", "sporder_detail")
                                    param("item_id", "DOB_notset_btn")
                                }
                                // Both lock states log DOB_notset_btn, show the LOCK variant of
                                // the dialog and make the footer look disabled.
                                showAgeVerificationDialog(AgeVerificationState.LOCK)
                                footerButton.apply {
                                    // Only the foreground drawable changes. The footer is not
                                    // disabled here, and its click listener stays.
                                    setForegroundResource(R.drawable.ic_add_cart_disable)
                                    text(TextIds.lockCtaLockNotSetConfirm)
                                }
                                // The warning opens the purchase-rule page from a string resource
                                // in another app via ACTION_VIEW. runCatching turns a failure,
                                // such as no app able to handle the link, into an unexpected error
                                // passed to viewModel.processError.
                                alcoholWarning.setOnClickListener {
                                    logFirebaseEventWithBuilder("select_content") {
                                        param("content_type", "sporder_detail")
                                        param("item_id", "liquor_manage_link")
                                    }
                                    kotlin.runCatching {
                                        val url = getString(R.string.url_alcohol_purchase_rule)
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        startActivity(intent)
                                    }.onFailure {
                                        viewModel.processError(Failure.unexpected(it))
                                    }
                                }
                            }
                            is LiquorAuthStatusStoppedDialog.LockExceeded -> {
                                // 顧客保護ロック超過
                                logFirebaseEventWithBuilder("select_content") {
                                    param("content_type", "sporder_detail")
                                    param("item_id", "DOB_notset_btn")
                                }
                                // LockExceeded mirrors LockNotSet, including the DOB_notset_btn
                                // event. Only the footer text differs.
                                showAgeVerificationDialog(AgeVerificationState.LOCK)
                                footerButton.apply {
                                    setForegroundResource(R.drawable.ic_add_cart_disable)
                                    text(TextIds.lockCtaLockExceeded)
                                }
                                alcoholWarning.setOnClickListener {
                                    logFirebaseEventWithBuilder("select_content") {
                                        param("content_type", "sporder_detail")
                                        param("item_id", "liquor_manage_link")
                                    }
                                    kotlin.runCatching {
                                        val url = getString(R.string.url_alcohol_purchase_rule)
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        startActivity(intent)
                                    }.onFailure {
                                        viewModel.processError(Failure.unexpected(it))
                                    }
                                }
                            }

                            is LiquorAuthStatusStoppedDialog.UnregisteredLiquorAge -> {
                                // 酒類年齢未登録
                                if (product.value.showAgeVerificationDialog) {
                                    showAgeVerificationDialog(AgeVerificationState.LIQUOR)
                                }
                                alcoholWarning.setOnClickListener {
                                    logFirebaseEventWithBuilder("select_content") {
                                        param("content_type", "sporder_detail")
                                        param("item_id", "liquor_manage_link")
                                    }
                                    // The Safe Args direction carries mallCode and the batch flag.
                                    // Only its arguments are used, passed to navigateTo together
                                    // with the action id.
                                    val direction = VelraLixProductDetailFragmentDirections.actionVelraLixProductDetailFragmentToLiquorAuthFragment(
                                        liquorAuthDataSet = LiquorAuthDataSet(
                                            mallCode = state.data.mallCode,
                                            enableBatchLiquorAge = product.value.enableBatchLiquorAge
                                        ),
                                    )
                                    navigateTo(
                                        navController,
                                        sceneId = R.id.velraLixProductDetailFragment,
                                        actionId = R.id.action_velraLixProductDetailFragment_to_liquorAuthFragment,
                                        arguments = direction.arguments,
                                    )
                                }
                            }
                            is LiquorAuthStatusStoppedDialog.LiquorAgeExpired -> {
                                // 酒類年齢有効期限切れ
                                if (product.value.showAgeVerificationDialog) {
                                    showAgeVerificationDialog(AgeVerificationState.LIQUOR)
                                    // With batch liquor age enabled, verify() is called right
                                    // after the dialog is shown. With the flag off, only the
                                    // dialog appears.
                                    if (product.value.enableBatchLiquorAge) {
                                        viewModel.verify()
                                    }
                                }
                                alcoholWarning.setOnClickListener {
                                    logFirebaseEventWithBuilder("select_content") {
                                        param("content_type", "sporder_detail")
                                        param("item_id", "liquor_manage_link")
                                    }
                                    val direction = VelraLixProductDetailFragmentDirections.actionVelraLixProductDetailFragmentToLiquorAuthFragment(
                                        liquorAuthDataSet = LiquorAuthDataSet(
                                            mallCode = state.data.mallCode,
                                            enableBatchLiquorAge = product.value.enableBatchLiquorAge
                                        ),
                                    )
                                    navigateTo(
                                        navController,
                                        sceneId = R.id.velraLixProductDetailFragment,
                                        actionId = R.id.action_velraLixProductDetailFragment_to_liquorAuthFragment,
                                        arguments = direction.arguments,
                                    )
                                }
                            }

                            is LiquorAuthStatusStoppedDialog.IneligibleLiquorAge -> {
                                // 酒類年齢未満
                                footerButton.apply {
                                    // Ineligible shows no dialog. The footer only looks disabled,
                                    // and the warning opens the external purchase-rule page.
                                    setForegroundResource(R.drawable.ic_add_cart_disable)
                                }
                                alcoholWarning.setOnClickListener {
                                    logFirebaseEventWithBuilder("select_content") {
                                        param("content_type", "sporder_detail")
                                        param("item_id", "liquor_manage_link")
                                    }
                                    kotlin.runCatching {
                                        val url = getString(R.string.url_alcohol_purchase_rule)
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        startActivity(intent)
                                    }.onFailure {
                                        viewModel.processError(Failure.unexpected(it))
                                    }
                                }
                            }
                            is LiquorAuthStatusStoppedDialog.AgeCertificationRecording -> {
                                // 酒類年齢確認中
                                if (product.value.showAgeVerificationDialog) {
                                    // This branch sets no warning listener, so the warning keeps
                                    // whatever listener an earlier state set.
                                    showAgeVerificationDialog(AgeVerificationState.LIQUOR)
                                }
                                footerButton.apply {
                                    setForegroundResource(R.drawable.ic_add_cart_disable)
                                }
                            }
                            is LiquorAuthStatusStoppedDialog.Eligible -> Unit
                            null -> Unit
                        }
                    } else {
                        // 非成人向け商材
                        alcoholWarning.setOnClickListener(null)
                    }
                }
            }
        }

        // The footer, icon and image views follow the detail's ui model.
        viewModel.submitEnabledData.observe(viewLifecycleOwner) { ProductDetailStateHandler(this)(it as VelraLixProductDetailUiModel) }

        viewModel.reloadEvent.observe(viewLifecycleOwner, EventObserver {
            binding.reload()
        })

        // The quantity chooser opens in response to this event. Its result is not checked here,
        // unlike on the footer path.
        viewModel.verifiedEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.showQuantityChooser()
        })

        // Drives the same stock views as imageEvent but with other icons, so whichever observer
        // runs last decides what is shown.
        viewModel.imageSizeEvent.observe(viewLifecycleOwner) { productStock ->
            when (productStock) {
                null -> {
                    with(binding) {
                        stockImageView.invisible()
                        stockTextView.invisible()
                    }
                }

                else -> {
                    // Liquor products show the error icon next to the age notice.
                    if (viewModel.isLiquor) {
                        with(binding) {
                            stockImageView.apply {
                                setImageResource(R.drawable.ic_stock_error)
                                visible()
                            }
                            stockTextView.apply {
                                setTextStyle(style = R.style.TextStyle_VelraLix_GuideBlack)
                                text(TextIds.clickCollectLiquorProductAgeRelated)
                            }
                        }
                    } else {
                        val stock = productStock as? GetProductStockLiveData.StockStatus.Stock
                        // The pair's second element is always EMPTY_TEXT, so the match depends
                        // only on reserveStockStatus. OUT_STOCK gives the stock-out icon and red
                        // text, and anything else, including a non-Stock status, gives the remain
                        // icon.
                        when (Pair(stock?.reserveStockStatus, ReserveStockStatus.EMPTY_TEXT)) {
                            Pair(ReserveStockStatus.OUT_STOCK, ReserveStockStatus.EMPTY_TEXT) -> {
                                binding.stockImageView.apply {
                                    setImageResource(R.drawable.ic_stock_out)
                                    visible()
                                }
                                binding.stockTextView.apply {
                                    setTextStyle(style = R.style.TextStyle_VelraLix_GuideRed)
                                    text(TextIds.collectStockOut)
                                }
                            }

                            else -> {
                                // This branch sets only the text style. The text and the
                                // visibility of stockTextView stay as an earlier update left them.
                                binding.stockImageView.apply {
                                    setImageResource(R.drawable.ic_stock_remain)
                                    visible()
                                }
                                binding.stockTextView.apply {
                                    setTextStyle(style = R.style.TextStyle_VelraLix_GuideBlack)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The stock status opens the stock screen of the product in the group's stores.
        binding.stockImageView.setOnClickListener(ProductDetailClickListener(this, 0))

        // The zoom icon opens the image dialog with no URL, while the product image passes its own
        // URL.
        binding.pointImage.setOnClickListener {
            logFirebaseEventWithBuilder("select_content") {
                param("content_type", "sporder_detail")
                param("item_id", "zoom_in_icon")
            }
            imageDialog(null)
        }

        // invalidateOptionsMenu makes the menu's onPrepare run again, which swaps the visible cart
        // item.
        viewModel.cartActive.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        // Both events are logged on each tap. openQuantityChooser suspends in lifecycleScope,
        // which is tied to the fragment rather than the view. A true result closes this screen
        // with a true detail result, and false keeps it open.
        binding.footerButton.setOnClickListener {
            logFirebaseEventWithBuilder("select_content") {
                param("content_type", "sporder_detail")
                param("item_id", "stock_btn")
            }
            logFirebaseEventWithBuilder("select_content") {
                param("content_type", "sporder_detail")
                param("item_id", "cart_icon")
            }
            // The footer adds the product to the cart; the list reloads its cart count on the result.
            lifecycleScope.launch { if (viewModel.openQuantityChooser()) closeWithResult() }
        }

        // Until imageEvent installs its own listener, a tap reloads the product image at detail
        // size.
        binding.productImage.setOnClickListener {
            binding.productImage.setImageURLByWidth(
                imgUrl = viewModel.product.value?.imageUrl,
                width = DimenIds.detailProductImageSize,
                labelText = null,
                isLiquor = viewModel.isLiquor,
            )
        }

        // Opens the same chooser as the footer but ignores its result, so the screen stays open.
        binding.iconButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.openQuantityChooser()
            }
        }

        // Registered on childFragmentManager, where the dialogs are shown, and bound to the view
        // lifecycle so it is removed with the view. The key must match the one passed in
        // showAgeVerificationDialog.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_AGE_VERIFICATION",
            viewLifecycleOwner,
            AgeVerificationResultListener(this),
        )

        // The root layout inside the warning has its own listener, which always opens the external
        // purchase-rule page. It is separate from the listener the stateEvent branches set on the
        // warning view itself.
        binding.alcoholWarning.viewBinding.rootLayout.setOnClickListener {
            logFirebaseEventWithBuilder("select_content") {
                param("content_type", "sporder_detail")
                param("item_id", "liquor_manage_link")
            }
            kotlin.runCatching {
                val url = getString(R.string.url_alcohol_purchase_rule)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }.onFailure {
                viewModel.processError(Failure.unexpected(it))
            }
        }
    }

}
