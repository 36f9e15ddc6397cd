/*
 * Shows the user's saved stores as a selectable list and passes the user's choice on to handlers.
 * onCreateView attaches the adapter and reads the store list and order from the host activity's
 * intent. onViewCreated then registers observers and builds the list into the view model. Click
 * listeners on the rows and footer fire the view model's events, and EventObserver routes each
 * event to one of three handlers created in onViewCreated. A result from the store search page
 * comes back through onStoreSelected, which needs those handlers to be created first.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.product.ProductCategory
import clickcollect.VelraLixOrder
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerViewBinding8
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.GroupAdapterListObserver
import jp.co.lorrovia.presentation.scenes.webview.StoreSelectContract
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreDetailPageRequest
import android.net.Uri
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.EventObserver

/**
 * マイストア選択画面
 */
class MyStoreSelectFragment : BaseSceneFragment() {

    /**
     * Sent as the screen name parameter of the screen-view event logged in onResume.
     */
    companion object {
        /** 画面名 */
        private const val SCREEN_NAME = "sporder_mystore_select"
    }

    /** ViewBinding */
    private lateinit var binding: RecyclerViewBinding8

    /** ViewModel */
    private val viewModel by viewModels<MyStoreSelectViewModel>()

    /** 購入品情報パラメータ */
    internal var productGroupItem: VelraLixOrder? = null

    /** マイストア一覧リスト */
    private var myStoreList: MyStoreList? = null

    /** RecyclerViewのセクション */
    private val section = Section()

    /** RecyclerView.Adapter */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        // This one section is the section that the groupItemsLive observer fills, so the adapter
        // never needs to be replaced.
        add(section)
    }

    /** 店舗選択イベントのハンドラ */
    private lateinit var selectStoreEventHandler: StoreSelectResultHandler

    /** 店舗詳細表示イベントのハンドラ */
    private lateinit var storeDetailEventHandler: StoreDetailHandler

    /** 店舗検索イベントのハンドラ */
    private lateinit var notifyEventHandler: StoreSearchResultHandler

    /** 店舗を検索 */
    internal val storeSearchLauncher: ActivityResultLauncher<ZenrinSearchStoreDetailPageRequest> =
        registerForActivityResult(StoreSelectContract(), ::onStoreSelected)

    /**
     * Only reads the intent extras here. The list itself is built in onViewCreated, which runs
     * after this method and uses the fields set here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // レイアウトをインフレートする。
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_store_select, container, false)
        // LiveDataの変更をライフサイクルオーナーが監視できるようにライフサイクルオーナーとして自身のフラグメントを指定する。
        binding.lifecycleOwner = viewLifecycleOwner

        // リスト項目の区切り線のマージン
        val dividerOffset = resources.getDimensionPixelSize(R.dimen.my_store_select_divider_offset)

        // レイアウト設定
        binding.recyclerView.apply {
            // RecyclerViewに対してアダプタークラスを設定。
            adapter = this@MyStoreSelectFragment.adapter
            // 子ビューの区切り線を設定。
            addItemDecoration(DividerItemDecoration2(requireContext(), dividerOffset))
        }

        // Data comes from the activity's intent, not from fragment arguments. With no activity or
        // no intent, both fields stay null and onViewCreated builds no list.
        activity?.intent?.apply {
            // Stays null if the extra is absent or is not a MyStoreList, which skips the whole
            // list setup.
            myStoreList = IntentCompat.getParcelableExtra(this, "MY_STORE_LIST", MyStoreList::class.java)
            // The safe cast gives null for a missing or differently typed extra. The notice text
            // then falls back to the orEmpty() service name.
            productGroupItem = getSerializableExtra("PRODUCT_GROUP_ITEM") as? VelraLixOrder
        }

        // ビューを返す。
        return binding.root
    }

    /**
     * Runs on every resume, so returning from the search page logs another screen view.
     */
    override fun onResume() {
        super.onResume()
        // 画面表示ログ
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, SCREEN_NAME)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner and is dropped when the view is destroyed. Each
     * handler is assigned before its observer starts, because an event may be delivered during
     * observe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GroupItemsリストがセットされた時の通知を受け取る。通知を受け取ったら、Adapterにセットする。
        viewModel.groupItemsLive.observe(viewLifecycleOwner, GroupAdapterListObserver(section, 0))
        // 店舗選択イベント通知を処理するイベントハンドラ
        selectStoreEventHandler = StoreSelectResultHandler(this)
        // A row's select click calls selectStoreEvent.listener, and the event arrives here through
        // the same object.
        viewModel.selectStoreEventLive.observe(viewLifecycleOwner, EventObserver(selectStoreEventHandler))
        // 店舗詳細表示イベントを処理するイベントハンドラ
        storeDetailEventHandler = StoreDetailHandler(this)
        // A row's detail click goes through storeFromWebEvent and arrives here.
        viewModel.storeFromWebEventLive.observe(viewLifecycleOwner, EventObserver(storeDetailEventHandler))
        // 店舗検索イベントを処理するイベントハンドラ
        notifyEventHandler = StoreSearchResultHandler(this)
        // The footer's search button goes through notifyEvent and arrives here.
        viewModel.notifyEventLive.observe(viewLifecycleOwner, EventObserver(notifyEventHandler))

        // マイストア一覧がある場合
        myStoreList?.myStores?.let { stores ->
            // 商品サービス名を取得
            val productServiceName = productGroupItem?.title.orEmpty()
            // Runs only when the intent held a store list. An empty list still yields the header
            // and the footer, with the notice's visibility computed from false.
            setupViewModel(stores, productServiceName)
        }
    }

    /**
     * 店舗選択ハンドル
     */
    private fun onStoreSelected(result: Pair<Boolean, Uri?>) {
        // A cancelled page or a missing store URL is dropped, so the selection handler only ever
        // receives a store.
        val (isOk, storeUri) = result
        // Depends on selectStoreEventHandler having been set in onViewCreated. Example: (true,
        // uri) forwards the store parsed from the URL, while (false, uri) and (true, null) both do
        // nothing.
        storeUri?.takeIf { isOk }?.let {
            // 店舗選択イベントのハンドラへ渡す
            selectStoreEventHandler.onStoreSelected(StoreInfo.fromUrl(it.toString()))
        }
    }

    /**
     * ViewModel設定
     *
     * @param stores 店舗の情報リスト
     * @param productServiceName 商品サービス名
     */
    private fun setupViewModel(stores: List<MyStore>, productServiceName: String) {
        // Setting the value triggers the groupItemsLive observer, which puts this single Section
        // into the fragment's section. Calling it again replaces the list rather than appending to
        // it.
        viewModel.groupItems.value = listOf(
            // マイストア一覧Section
            Section().apply {
                // ヘッダー
                add(StoreHeaderItem())
                // ストア
                addAll(
                    stores.map { store ->
                        val isAvailable = store.storeStatus == MyStore.StoreStatus.AVAILABLE
                        // Product categories decide only which icons are shown. Availability comes
                        // from storeStatus alone.
                        val hasAlcohol = store.productCategories.contains(ProductCategory.ALCOHOL)
                        val hasFF = store.productCategories.contains(ProductCategory.FF)
                        // Example: a store that is not AVAILABLE and has only ALCOHOL gets
                        // toVisibility(false), grayScale400 text, the available drink icon and the
                        // unavailable FF icon.
                        val storeName = store.storeName

                        // Each row shares the view model's listeners, so every row reports to the
                        // same two events and passes its own MyStore.
                        MyStoreItem(
                            myStore = store,
                            uiModel = StoreNameUiModel(
                                storeName = storeName,
                                visible = isAvailable.toVisibility(),
                                textColor = TextColorUiModel(
                                    resId =
                                    if (isAvailable) R.color.grayScale900 else R.color.grayScale400,
                                ),
                                alcoholIconRes =
                                if (hasAlcohol) R.drawable.ic_service_icon_drink_avail else R.drawable.ic_service_icon_drink_unavail,
                                ffIconRes = if (hasFF) R.drawable.ic_service_icon_ff_avail else R.drawable.ic_service_icon_ff_unavail,
                            ),
                            onClickSelectMyStore = viewModel.selectStoreEvent.listener,
                            onClickDetail = viewModel.storeFromWebEvent.listener,
                        )
                    }
                )

                // 注意書き（利用できない店舗がある場合に表示）
                val hasUnavailableStore =
                    stores.any { store -> store.storeStatus != MyStore.StoreStatus.AVAILABLE }
                // ボタン
                setFooter(
                    StoreSearchButtonItem(
                        uiModel = NoticeUiModel(
                            visible = hasUnavailableStore.toVisibility(),
                            text = TextUiModel(
                                R.string.my_store_select_notice_ineligible,
                                *arrayOf(productServiceName),
                            ),
                        ),
                        onClickStoreSearch = viewModel.notifyEvent.listener,
                    )
                )
            }
        )
    }
}
