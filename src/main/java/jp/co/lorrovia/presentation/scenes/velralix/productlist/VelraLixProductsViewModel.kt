/*
 * Backs a product list screen for one order group at a chosen store. selectStore syncs the cart,
 * fetches stock, reads the shop code from the cart state and saves the store, then publishes the
 * group, its products and the stock. A MediatorLiveData rebuilds the list items whenever the
 * group, products, stock, point card kind or search keyword changes. Each rebuild also sets the
 * alcohol warning flag, the checkout state and the category tags as side effects. All coroutines
 * run on the main dispatcher under one Job that onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.alcohol.api.AlcoholSellerAdminSource
import app.auth.MemberCardView
import app.velralix.VelraLixCartRepository
import app.clickcollect.stock.VelraLixProductStock
import app.mystore.repository.MyStoreRepository
import app.task.CartSyncUseCase
import velralix.VelraLixBasketDao
import clickcollect.VelraLixOrder
import clickcollect.ItemCategory
import clickcollect.PointHistoryItem
import clickcollect.PointHistoryItem.ExpiryStatus
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartSelectedGroupInfo
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningDisplayBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningUiModel
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope itself, so launch and async below start on Dispatchers.Main under
 * coroutineScope rather than viewModelScope. userDataModel is used only in init and is not stored.
 */
@HiltViewModel
class VelraLixProductsViewModel @Inject constructor(
    internal val reserveModel: CartSyncUseCase,
    private val cartModel: VelraLixCartRepository,
    private val stockModel: VelraLixBasketDao,
    private val myStoreModel: MyStoreRepository,
    private val alcoholSellerModel: AlcoholSellerAdminSource,
    userDataModel: MemberCardView
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine this scope starts. Cancelling it in onCleared stops them all,
     * including refreshAsync's job, because the SupervisorJob it uses is a child of this Job.
     */
    private val coroutineScope = Job()
    /**
     * Running on Main lets the coroutines assign LiveData.value directly, which is only allowed on
     * the main thread.
     */
    override val coroutineContext = Dispatchers.Main + coroutineScope

    /**
     * Failures of selectStore arrive here, including a missing group or group id; stockErrorEvent
     * carries only failures of loadProducts.
     */
    val loadErrorEvent = MutableLiveData<Event2<Exception>>()
    val stockErrorEvent = MutableLiveData<Event2<Exception>>()
    /**
     * Covers the whole selectStore coroutine; isStockLoading separately covers loadProducts.
     */
    private val isLoading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = isLoading
    /**
     * Emitted once for each selectStore run that gets past the null check, on success and on
     * failure alike.
     */
    private val navigationEvent = MutableLiveData<Event2<ProductsNavigation>>()
    val navigationEventLive: LiveData<Event2<ProductsNavigation>> = navigationEvent

    /**
     * What the screen does once a store selection has finished loading.
     */
    fun interface ProductsNavigation {
        /**
         * The handler that selectStore sends scrolls the list to the top through scrollToTopEvent.
         */
        fun navigate()
    }

    private val isStockLoading = MutableLiveData(false)
    val isStockLoadingLive: LiveData<Boolean> = isStockLoading

    /**
     * Stays null until a selectStore succeeds. While it is null, buildProductList returns no items
     * and changes none of the side state.
     */
    val selectedGroup = MutableLiveData<VelraLixOrder?>(null)
    val products = MutableLiveData<List<PointHistoryItem>>()
    /**
     * Written by both selectStore and loadProducts; either write rebuilds productItems.
     */
    val stocks = MutableLiveData<List<VelraLixProductStock>>()
    /**
     * Set only as a side effect of buildProductList, and drives alcoholWarningItems.
     */
    val hasAlcoholProducts = MutableLiveData<Boolean>()
    val pointCardKind = MediatorLiveData<PointCardKind>()
    /**
     * Matched against each product's receiptNumber, not its name. A null or empty keyword shows
     * every item.
     */
    val searchKeyword = MutableLiveData<String>()
    /**
     * Category names from the previous rebuild that produced tags, compared with the new names to
     * decide whether the saved selection still applies.
     */
    var categoryNames = listOf<String>()
    val productItems = MediatorLiveData<List<Group>>()
    val alcoholWarningItems = MediatorLiveData<List<Group>>()
    /**
     * Its listener is handed to the warning item, so taps on the warning arrive here. The Live
     * alias below is the same instance.
     */
    val alcoholWarningTrigger = FilteredLiveData<Unit>()
    val alcoholWarningTriggerLive = alcoholWarningTrigger
    private val hasCartItems = MutableLiveData(false)
    val hasCartItemsLive: LiveData<Boolean> = hasCartItems
    /**
     * Follows canCheckout: VISIBLE only when checkout is allowed, otherwise GONE.
     */
    val categoryVisibility = MutableLiveData(View.GONE)
    val canCheckout = MutableLiveData(false)

    private val scrollToTopEvent = MutableLiveData<Event2<Unit>>()
    val scrollToTopEventLive: LiveData<Event2<Unit>> = scrollToTopEvent

    enum class PointCardKind {
        NO_POINT_CARD, PONTA_CARD, D_POINT_CARD,
    }

    /**
     * Assigned in selectStore before its coroutine starts; reading it before that throws.
     */
    lateinit var groupId: String
    /**
     * Fetched for the shop code during selectStore and copied into the cart state.
     */
    internal var alcoholSellerAdminSign: AlcoholSellerAdminSign? = null
    /**
     * Once true, waitForAlcoholCheck no longer waits for the cart sync. setAlcoholChecked can also
     * set it from the screen.
     */
    private var alcoholChecked = false

    /**
     * Stays null until the first rebuild that produces tags; while it is null, buildProductList
     * takes its first-time branch.
     */
    val categoryTags = MutableLiveData<List<VelraLixProductsCategoryTagUiModel>>()
    val categoryTagsLive: LiveData<List<VelraLixProductsCategoryTagUiModel>> = categoryTags
    /** Whether the category tag bar is shown. */
    val categoryTagVisibility = MutableLiveData(false)
    val categoryTagClickEvent = MutableLiveData<Event2<VelraLixProductsCategoryTagUiModel>>()
    val categoryTagClickEventLive: LiveData<Event2<VelraLixProductsCategoryTagUiModel>> =
        categoryTagClickEvent
    /** Carries the name of the category tag that became selected. */
    private val categoryTagSelectedEvent = MutableLiveData<Event2<String?>>()
    val categoryTagSelectedEventLive: LiveData<Event2<String?>> = categoryTagSelectedEvent
    /**
     * Reset to null by buildProductList when the category names change, so a selection that no
     * longer matches is dropped.
     */
    var selectedCategoryName: String? = null

    /** The selected category tag name as the screen saves and restores it. */
    var selectedCategoryFilterTagName: String?
        get() = selectedCategoryName
        set(value) {
            selectedCategoryName = value
        }

    /**
     * Set once the data other than the store selection has been reset; kept across recreation.
     * While set, a store selection does not ask to register the store as my store again.
     */
    var hasExceptStoreDataReset = false

    /**
     * Each addSource delivers only while productItems or alcoholWarningItems has an active
     * observer.
     */
    init {
        // Recomputed on every member status emission; the new kind then rebuilds productItems
        // through its own source below.
        pointCardKind.addSource(userDataModel.statusFlow) {
            pointCardKind.value = when (it.pointCardType) {
                PointCardType.NONE -> PointCardKind.NO_POINT_CARD
                PointCardType.PONTA -> PointCardKind.PONTA_CARD
                PointCardType.D_POINT -> PointCardKind.D_POINT_CARD
            }
        }

        // Each of the five sources rebuilds the whole list, taking the changed value from the
        // callback and the latest value of every other input.
        productItems.addSource(selectedGroup) {
            productItems.value = buildProductList(
                group = it,
                products = products.value.orEmpty(),
                stocks = stocks.value.orEmpty(),
                kind = pointCardKind.value,
            )
        }
        productItems.addSource(products) {
            productItems.value = buildProductList(
                group = selectedGroup.value,
                products = it,
                stocks = stocks.value.orEmpty(),
                kind = pointCardKind.value,
            )
        }
        productItems.addSource(stocks) {
            productItems.value = buildProductList(
                group = selectedGroup.value,
                products = products.value.orEmpty(),
                stocks = it,
                kind = pointCardKind.value,
            )
        }
        productItems.addSource(pointCardKind) {
            productItems.value = buildProductList(
                group = selectedGroup.value,
                products = products.value.orEmpty(),
                stocks = stocks.value.orEmpty(),
                kind = it,
            )
        }
        // The keyword is not passed along; buildProductList reads searchKeyword.value itself when
        // filtering.
        productItems.addSource(searchKeyword) {
            productItems.value = buildProductList(
                group = selectedGroup.value,
                products = products.value.orEmpty(),
                stocks = stocks.value.orEmpty(),
                kind = pointCardKind.value,
            )
        }

        // Holds at most one warning item, present only while the list contains an alcohol product.
        alcoholWarningItems.addSource(hasAlcoholProducts) {
            alcoholWarningItems.value = if (it) {
                listOf(
                    VelraLixAlcoholWarningDisplayBindableItem(
                        alcoholWarningTrigger.listener,
                        VelraLixAlcoholWarningUiModel(
                            R.dimen.alcohol_warning_padding_top_24,
                        ),
                    ),
                )
            } else {
                listOf()
            }
        }
    }

    /**
     * Any failure of getItemCount counts as zero items, so hasCartItems becomes false rather than
     * reporting an error.
     */
    fun loadCartCount() {
        launch {
            hasCartItems.value = runCatching {
                cartModel.getItemCount()
            }.getOrDefault(0) > 0
        }
    }

    /**
     * Reloads only the stock for the current groupId. The group and products stay as they are, and
     * the list is rebuilt through the stocks source.
     */
    fun loadProducts() {
        launch {
            isStockLoading.value = true
            // An unset groupId also fails inside runCatching and is reported through
            // stockErrorEvent.
            runCatching {
                stockModel.getStoreReservations(groupId)
            }.mapCatching {
                stocks.value = it
            }.onFailure { e ->
                stockErrorEvent.value = Event2(e as Exception)
            }
            // Cleared after both success and failure.
            isStockLoading.value = false
        }
    }

    fun setAlcoholChecked(checked: Boolean) {
        alcoholChecked = checked
    }

    /**
     * Deselecting does nothing here; only clearCategoryTag removes the filter. Setting
     * searchKeyword rebuilds productItems, filtered to that category name.
     */
    fun selectCategoryTag(selected: Boolean, uiModel: VelraLixProductsCategoryTagUiModel) {
        if (selected) {
            categoryTagClickEvent.value = Event2(uiModel)
            searchKeyword.value = uiModel.categoryName
            selectedCategoryName = uiModel.categoryName
            categoryTagSelectedEvent.value = Event2(uiModel.categoryName)
        }
    }

    /**
     * The all-categories chip: clears the keyword and the selected category, and tells the screen
     * that no category tag is selected.
     */
    fun clearCategoryTag() {
        categoryTagSelectedEvent.value = Event2(null)
        // A null keyword makes buildProductList return every item.
        searchKeyword.value = null
        selectedCategoryName = null
    }

    /**
     * The header tap: scrolls the product list back to the top.
     */
    fun onScrollToTopClick() {
        scrollToTopEvent.triggerEvent()
    }

    /**
     * Selects the store for the order. Without refresh (after recreation) the loaded data is kept
     * and nothing is loaded.
     */
    fun selectStore(
        order: VelraLixOrder?,
        store: MyStoreList?,
        refresh: Boolean,
        @Suppress("UNUSED_PARAMETER") byName: Unit = Unit,
    ) {
        // The unused byName parameter keeps this overload distinct from the three-argument one
        // with the same types. A positional three-argument call resolves to that other overload,
        // so this one is reached by naming refresh. Without refresh, hasExceptStoreDataReset is
        // also left unchanged.
        if (!refresh) return
        // Only the first refreshing call passes true, because the flag is set right after. For
        // example, the first call registers, and every later call passes false.
        selectStore(group = order, store = store, isSelectedRegister = !hasExceptStoreDataReset)
        hasExceptStoreDataReset = true
    }

    /**
     * Refreshes the cart before the screen closes. The returned job completes with the failure,
     * if any, instead of cancelling this view model's other work.
     */
    fun refreshAsync(): Job = async(SupervisorJob(coroutineScope)) {
        // The returned Job is a Deferred, so awaiting it surfaces refreshCart's failure. onCleared
        // still cancels it through its parent.
        reserveModel.refreshCart()
    }

    /**
     * Performs the full store selection. isSelectedRegister is passed to syncCart as
     * isAlcoholChecked, and together with login it decides whether to ask for my store
     * registration.
     */
    fun selectStore(group: VelraLixOrder?, store: MyStoreList?, isSelectedRegister: Boolean) {
        val selectedGroupId = group?.groupId
        // Fails fast without starting a coroutine or touching isLoading.
        if (group == null || selectedGroupId == null) {
            val exception = IllegalArgumentException()
            products.value = listOf()
            loadErrorEvent.value = Event2(exception)
            return
        }
        // Set synchronously, so loadProducts can be called as soon as this returns, even before
        // the coroutine below finishes.
        groupId = selectedGroupId

        launch {
            isLoading.value = true
            // Clears any failure recorded by an earlier run before this one starts.
            reserveModel.recordThrowable(null)

            runCatching {
                // The steps run in order, and any throw skips the rest. The alcohol check wait
                // comes before syncCart, and the cart state is read only after syncCart.
                waitForAlcoholCheck()
                reserveModel.syncCart(
                    group = group,
                    isAlcoholChecked = isSelectedRegister
                )
                // Fetched here but published only after every cart step has succeeded.
                val stocks = stockModel.getStoreReservations(groupId)
                // A missing cart state or shop code aborts the run as a failure.
                val state = cartModel.cartState.value ?: throw IllegalStateException()
                val shopCode = state.shopCode ?: throw IllegalStateException()
                alcoholSellerAdminSign = alcoholSellerModel.fetchSellerAdminSign(shopCode)
                myStoreModel.saveMyStore(store, shopCode)
                // Keeps an earlier request. For example, with isSelectedRegister false but
                // state.shouldRegisterMyStore already true, the result stays true.
                val shouldRegisterMyStore = (isSelectedRegister && myStoreModel.isLoggedIn()) || state.shouldRegisterMyStore
                cartModel.setCartState(
                    state.copy(
                        shouldRegisterMyStore = shouldRegisterMyStore,
                        adminSign = alcoholSellerAdminSign
                    )
                )
                stocks
            }.mapCatching {
                // Each of the next three assignments triggers a rebuild; only the last one sees
                // the group, products and stock together.
                cartModel.setCartSummary(VelraLixCartSelectedGroupInfo(group))
                selectedGroup.value = group
                // Null entries of the group's items are dropped.
                products.value = group.items.orEmpty().filterNotNull()
                stocks.value = it
            }.onFailure {
                // On failure the old group and stock remain, but the product list becomes empty.
                reserveModel.recordThrowable(it)
                products.value = listOf()
                loadErrorEvent.value = Event2(it as Exception)
            }

            // Sent after success or failure; the handler only scrolls the list to the top.
            navigationEvent.value = Event2(ProductsNavigation { scrollToTopEvent.triggerEvent() })

            isLoading.value = false
        }
    }

    /**
     * If awaitCartSync throws, alcoholChecked stays false, so the next selectStore waits again.
     */
    internal suspend fun waitForAlcoholCheck() {
        if (alcoholChecked) return
        reserveModel.awaitCartSync()
        alcoholChecked = true
    }

    override fun onCleared() {
        super.onCleared()
        // Stops every coroutine started here by launch or async.
        coroutineScope.cancel()
    }

    /**
     * Builds one bindable item per product that has a usable stock entry. It also writes
     * hasAlcoholProducts, canCheckout, categoryVisibility and the category tag state, then applies
     * the keyword filter.
     */
    private fun buildProductList(
        group: VelraLixOrder?,
        products: List<PointHistoryItem>,
        stocks: List<VelraLixProductStock>,
        kind: PointCardKind?,
    ): List<Group> {
        // 予約情報がない場合は何もしない
        val selectedGroup = group ?: return listOf()

        // 在庫情報をProductCodeごとにまとめる
        val mappedStocks = stocks
            .filter {
                // Rows without a status or with Undefined are dropped before grouping, and only
                // the first row per productCode is kept. For example, A:Few, A:None and
                // B:Undefined give just A:Few, so products keyed to B are left out.
                it.stockStatus != null && it.stockStatus != VelraLixProductStock.StockDetail.Undefined
            }
            .groupBy { it.productCode }.mapValues { it.value.first() }

        val hasNoPointCard = kind == null || kind == PointCardKind.NO_POINT_CARD
        val items = products.mapNotNull {
            // The lookup key is the product's storeName; a product with no matching stock is not
            // shown at all.
            val stock = mappedStocks[it.storeName] ?: return@mapNotNull null
            // Without a reserve time, neither isGroupBefore nor isGroupAfter holds, so no coupon
            // text and no bonus point text appear.
            val date = reserveModel.getReserveTime()
            val isGroupBefore = date != null && it.isBefore(date)
            val isGroupAfter = date != null && it.isAfter(date)
            // After sale takes precedence, then before sale, otherwise the item is on sale. For
            // example, expiryStatus Before with isExpired false counts as after sale, while with
            // isExpired true it counts as before sale.
            val isAfterSale = it.expiryStatus == ExpiryStatus.After || !it.isExpired
            val isBeforeSale = !isAfterSale && it.expiryStatus == ExpiryStatus.Before
            val isOnSale = !isAfterSale && !isBeforeSale
            // Stock tags appear only while the item is on sale.
            val isStockFew = isOnSale && stock.stockStatus == VelraLixProductStock.StockDetail.Few
            val isStockNone = isOnSale && stock.stockStatus == VelraLixProductStock.StockDetail.None
            val isAlcohol = it.category == ItemCategory.Alcohol
            // Any true flag here makes the tag container visible.
            val tagStates = listOf(isAfterSale, isBeforeSale, isStockFew, isStockNone, isAlcohol)

            // The coupon text uses pointsEarned, or 0 when it is null.
            val couponRequired = isGroupBefore
            val couponText = when {
                couponRequired -> HideableTextUiModel(
                    0,
                    R.string.click_and_collect_products_coupon_format,
                    it.pointsEarned ?: 0L
                )
                else -> HideableTextUiModel("")
            }

            val startingSaleRequired = isBeforeSale
            val startingSaleText = when {
                // The start date is shown as M/d, or as empty text when purchaseDate is null.
                startingSaleRequired -> HideableTextUiModel(
                    0,
                    R.string.click_and_collect_products_begin_sale_format,
                    arrayOf(
                        it.purchaseDate?.let { date ->
                            DateHolder.DateTimeUtils.formatDate("M/d", date)
                        }.orEmpty()
                    )
                )
                else -> HideableTextUiModel("")
            }

            // A max count of zero hides the limit.
            val maxCountRequired = stock.productMaxCount != 0
            val maxCountText = when {
                maxCountRequired -> HideableTextUiModel(
                    0,
                    R.string.click_and_collect_products_max_count_format,
                    arrayOf(stock.productMaxCount)
                )
                else -> HideableTextUiModel("")
            }

            // After-sale items get the disabled title style.
            val amount = when {
                isAfterSale -> R.style.ListTitle2Disabled
                else -> R.style.ListTitle1
            }

            // Without a point card, the bonus badge uses the gray background.
            val rgbColorAfterSale = if (hasNoPointCard) {
                R.drawable.bg_tag_gray_scale_300
            } else {
                R.drawable.bg_tag_blue_400
            }

            VelraLixProductsProductBindableItem(
                group = selectedGroup,
                product = it,
                stock = stock,
                uiModel = VelraLixProductsProductUiModel(
                    thumbnailUrl = it.productName.orEmpty(),
                    coupon = couponText,
                    startDate = startingSaleText,
                    clickable = it.isExpired,
                    afterTagVisibility = isAfterSale.toVisibility(),
                    stockFewTagVisibility = isStockFew.toVisibility(),
                    stockNoneTagVisibility = isStockNone.toVisibility(),
                    alcoholTagVisibility = isAlcohol.toVisibility(),
                    tagsContainerVisibility = tagStates.any { state -> state }
                        .toVisibility(),
                    tagsContainerBottomVisibility = when {
                        // The lower row shows whenever either the coupon text or the bonus point
                        // text is present.
                        couponRequired || isGroupAfter -> View.VISIBLE
                        else -> View.GONE
                    },
                    productMaxCountVisibility = maxCountRequired.toVisibility(),
                    productMaxCount = maxCountText,
                    productName = it.displayName.orEmpty(),
                    productNameAppearanceResId = amount,
                    price = TextUiModel(
                        R.string.click_and_collect_products_price_unit,
                        arrayOf(it.pointsUsed ?: 0L)
                    ),
                    bonusPoint = when {
                        isGroupAfter -> HideableTextUiModel(
                            0,
                            R.string.click_and_collect_products_bonus_point_format,
                            arrayOf(it.pointBalance ?: 0L)
                        )
                        else -> HideableTextUiModel("")
                    },
                    bonusPointBackgroundResId = rgbColorAfterSale
                )
            )
        }

        // アルコール警告
        hasAlcoholProducts.value =
            items.any { (it as VelraLixProductsProductBindableItem).product.category == ItemCategory.Alcohol }

        // ポイントカード未登録かつグループが有効な場合のみ選択可能
        canCheckout.value = hasNoPointCard && selectedGroup.isActive == true
        categoryVisibility.value = canCheckout.value?.toVisibility() ?: View.GONE

        // 「カテゴリー」タグ
        val displayItems = items.map { (it as VelraLixProductsProductBindableItem).product }

        // タグの生成制御
        if (!categoryTags.value.isNullOrEmpty() || displayItems.isNotEmpty()) {
            // カテゴリータグの生成処理
            val newCategoryNames = selectedGroup.selectItems(ArrayList(displayItems))
            // Each rebuild generates fresh view ids, but tags are published only when the names
            // change, so the ids of shown tags otherwise stay the same.
            val newCategoryTags = newCategoryNames.map { categoryName ->
                VelraLixProductsCategoryTagUiModel(
                    id = View.generateViewId(),
                    categoryName = categoryName
                )
            }
            // カテゴリー未設定の商品があるか判定
            val isCancel = displayItems.any { it.receiptNumber.isNullOrEmpty() }

            // On the first pass the tags are always published. The saved selection survives only
            // when categoryNames already equals the new names.
            if (categoryTags.value == null) {
                // 初回生成時はカテゴリー名の差分を比較して前回選択カテゴリーの状態制御行う
                if (categoryNames != newCategoryNames) {
                    selectedCategoryName = null;
                }
                categoryTags.value = newCategoryTags
            } else {
                // 2回目以降はカテゴリー名の差分が生じていた場合に選択カテゴリー状態を初期化後にUI反映する
                if ((categoryTags.value?.map { it.categoryName }?.let { getCategoryName -> newCategoryNames != getCategoryName }
                        ?: false)) {
                    // If the names are unchanged, both the tags and the selection are left as they
                    // are.
                    selectedCategoryName = null;
                    categoryTags.value = newCategoryTags
                }
            }
            // 処理完了後に再格納する（次回比較で使用する）
            categoryNames = newCategoryNames

            // 判定情報からタグを表示/非表示を制御
            val isVisible = newCategoryTags.size >= 2 || (newCategoryTags.size == 1 && isCancel)
            // For example, two or more tags show the bar. One tag shows it only if some product
            // has an empty receiptNumber, and zero tags hide it.
            categoryTagVisibility.value = isVisible
        }

        // --- 絞り込み済みのデータを返却

        // 絞り込みなし
        val keyword = searchKeyword.value
        // The tags and flags above are computed from all items, so filtering by keyword never
        // narrows the tag list.
        if (keyword.isNullOrEmpty()) return items
        // 絞り込み結果
        return items.filter {
            (it as VelraLixProductsProductBindableItem).product.receiptNumber == keyword
        }
    }
}
