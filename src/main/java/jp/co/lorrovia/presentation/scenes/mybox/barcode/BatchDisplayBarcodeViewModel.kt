package jp.co.lorrovia.presentation.scenes.mybox.barcode

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.mybox.repository.MyBoxRepository
import app.nortario.model.NortaRioInfoItem
import app.payment.PaymentStore
import app.payment.PaymentType
import banner.BannerUiModel
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import app.auth.MemberCardView
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppAction
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxDPointCardBindableItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * まとめてバーコード表示画面のViewModel.
 *
 * Shared by the activity's fragments. The barcodes are the coupons' own codes; the images are
 * drawn from them by the barcode loader when each row is bound.
 */
@HiltViewModel
class BatchDisplayBarcodeViewModel @Inject constructor(
    val myBoxModel: MyBoxRepository,
    val easyPayModel: PaymentStore,
    val calbeZaModel: CalbeZaViewModelContract,
    val memberCardModel: MembershipCardRepository,
    val userDataModel: MemberCardView
) : ViewModel(), CoroutineScope {

    private val job = Job()

    /**
     * 読み込み中か.
     */
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val loadingProgressVisibility: LiveData<Int> = isLoading.map { if (it == true) View.VISIBLE else View.GONE }

    /**
     * The list is hidden while loading, so old barcodes are never shown at the till.
     */
    @JvmField
    val contentVisibility: LiveData<Int> = isLoading.map { if (it == true) View.GONE else View.VISIBLE }

    /**
     * 表示するバーコード.
     */
    val barcodeItems = MutableLiveData<List<BarcodeListItem<*>>>()
    val barcodeItemsView: LiveData<List<BarcodeListItem<*>>> get() = barcodeItems

    /**
     * 表示中のバーコード.
     */
    val barcodeList = MutableLiveData<List<CouponBarcode>>()

    /**
     * 選択中のアイテム.
     */
    val itemList = MutableLiveData<List<Group>>()
    val itemListView: LiveData<List<Group>> get() = itemList

    /**
     * True when at least one row has a barcode to show; recomputed from the current lists on any
     * change.
     */
    val buttonEnabledState = MediatorLiveData<Boolean>().also { data ->
        val observer = Observer<Any?> {
            data.value = (barcodeItems.value ?: emptyList()).any { it.barcode != null }
        }
        data.addSource(barcodeItems, observer)
        data.addSource(itemList, observer)
    }

    @JvmField
    val buttonVisibility: LiveData<Int> = buttonEnabledState.map { if (it == true) View.VISIBLE else View.GONE }

    /**
     * 選択中の支払い方法. Null when none is chosen.
     */
    val selectedCode = MutableLiveData<NortaRioInfoItem?>()

    val easyPayState = MutableLiveData<PaymentType>()

    val calbeZaFlag = MutableLiveData<Boolean>()

    /**
     * au PAY の残高などの情報. Null unless au PAY is the selected payment app and its info was
     * fetched.
     */
    val calbeZaInfo = MutableLiveData<CalbeZaFacade.CalbeZaInfo?>()

    /**
     * 支払い方法のバナー. Rebuilt from the selected payment app, its type and the au PAY info
     * whenever one of them changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val banner: LiveData<BannerUiModel> = MediatorLiveData<Any>().also { data ->
        val observer = BarcodeLiveDataObserver(this, data)
        data.addSource(selectedCode, observer)
        data.addSource(easyPayState, observer)
        data.addSource(calbeZaInfo, observer)
    } as LiveData<BannerUiModel>

    /**
     * Loading state of the screen, as the fragment's progress handling sees it.
     */
    val uiState: LiveData<Boolean> get() = isLoading

    /**
     * クーポンのエラーメッセージ. Null when the last load succeeded.
     */
    val couponError = MutableLiveData<CouponMessageResponse.MessageStatusResult.MessageStatus?>()
    val couponErrorView: LiveData<CouponMessageResponse.MessageStatusResult.MessageStatus?> get() = couponError

    val reloadFlag = MutableLiveData<Boolean>()

    /**
     * バーコード使用期限切れイベント.
     */
    val retryEvent = MutableLiveData<Event2<Unit>>()
    val retryEventView: LiveData<Event2<Unit>> get() = retryEvent

    val booleanEvent = MutableLiveData<Event2<Boolean>>()
    val booleanEventView: LiveData<Event2<Boolean>> get() = booleanEvent

    /**
     * 支払い方法のバーコード表示イベント.
     */
    val barcodeEvent = MutableLiveData<Event2<NortaRioInfoItem>>()
    val barcodeEventView: LiveData<Event2<NortaRioInfoItem>> get() = barcodeEvent

    /**
     * au PAY が選択中の支払いボタンタップ: starts the au PAY flow.
     */
    val calbeZaEvent = MutableLiveData<Event2<Unit>>()
    val primaryActionEventView: LiveData<Event2<Unit>> get() = calbeZaEvent

    /**
     * au PAY 残高表示の切り替え: the au PAY info is fetched again.
     */
    val calbeZaRefreshEvent = MutableLiveData<Event2<Unit>>()
    val refreshEventView: LiveData<Event2<Unit>> get() = calbeZaRefreshEvent

    /**
     * au PAY の情報が取得できない (ログインが必要な) ときのイベント: asks for the au ID login again.
     */
    val refreshAuthEvent = MutableLiveData<Event2<Unit>>()
    val refreshAuthEventView: LiveData<Event2<Unit>> get() = refreshAuthEvent

    /**
     * au PAY の情報取得エラーのイベント. Carries the error message to show.
     */
    val secondaryActionEvent = MutableLiveData<Event2<String>>()
    val secondaryActionEventView: LiveData<Event2<String>> get() = secondaryActionEvent

    val exceptionEvent = MutableLiveData<Event2<Exception>>()

    /**
     * 支払いアプリを開くURLのイベント.
     */
    val uriEvent = MutableLiveData<Event2<String>>()
    val uriEventView: LiveData<Event2<String>> get() = uriEvent

    /**
     * d POINT カードのタップ (every tap), and what follows it: the d POINT app opens at once once
     * the member confirmed it, else its confirmation dialog shows first.
     */
    val dPointCardEvent = MutableLiveData<Event2<Unit>>()
    val dPointAppEvent = MutableLiveData<Event2<Unit>>()
    val dPointConfirmEvent = MutableLiveData<Event2<Unit>>()

    /**
     * 会員カード: a d POINT card member sees the d POINT card row above the coupons.
     */
    init {
        itemList.value = if (userDataModel.isBlocked) listOf(MyBoxDPointCardBindableItem(::onDPointCardClick)) else emptyList()
    }

    private fun onDPointCardClick() {
        dPointCardEvent.triggerEvent()
        when (memberCardModel.getDPointAppAction()) {
            DPointAppAction.ShowDPointApp -> dPointAppEvent.triggerEvent()
            DPointAppAction.ConfirmDPointApp -> dPointConfirmEvent.triggerEvent()
        }
    }

    /**
     * 表示中のバーコードを一覧にする.
     */
    fun createBarcodeList() {
        barcodeList.value = (barcodeItems.value ?: emptyList()).mapNotNull { it.barcode }
    }

    /**
     * 保存済みの支払い方法を選択中にする.
     */
    suspend fun updateSelectedCode() {
        selectedCode.value = myBoxModel.loadFilter()
    }

    /**
     * One row per box item, in the given order; items without a coupon of their type are left
     * out.
     */
    fun createMyBoxBarcodeItems(items: List<MyBoxItem>): List<BarcodeListItem<*>> =
        items.mapNotNull { buildItemForType(it) }

    /**
     * Builds the row for one box item from the coupon its type names. Returns null when the item
     * holds no coupon of that type. A barcode that fails its checks gives a row showing the error
     * instead of an image.
     */
    fun buildItemForType(item: MyBoxItem): BarcodeListItem<*>? {
        val (name, expiryDate) = when (item.couponType) {
            MyBoxItem.CouponType.APP_COUPON -> item.appCoupon?.let { (it.couponName ?: it.title ?: "") to it.expiryDate }
            MyBoxItem.CouponType.FLYER_COUPON -> item.flyerCoupon?.let { (it.couponName ?: it.title ?: "") to it.expiryDate }
            MyBoxItem.CouponType.TRIAL_COUPON -> item.trialCoupon?.let { (it.couponName ?: it.title ?: "") to it.expiryDate }
            MyBoxItem.CouponType.SPECIAL_COUPON -> item.specialCoupon?.let { (it.title ?: "") to it.expiryDate }
        } ?: return null
        val result = runCatching {
            when (item.couponType) {
                MyBoxItem.CouponType.APP_COUPON -> item.appCoupon?.let { CouponBarcode(it) }
                MyBoxItem.CouponType.FLYER_COUPON -> item.flyerCoupon?.let { CouponBarcode(it) }
                MyBoxItem.CouponType.TRIAL_COUPON,
                MyBoxItem.CouponType.SPECIAL_COUPON -> item.couponState?.let { CouponBarcode(it) }
            }
        }
        val barcode = result.getOrNull()
        val limitedAt = expiryDate?.let { date ->
            runCatching { DateHolder.DateTimeUtils.parseDateTime(date, "yyyyMMddHHmmss", true) }
                .getOrNull()
                ?.let { Date.from(it.toInstant()) }
        }
        return MyBoxBarcodeBindableItem(
            item,
            MyBoxBarcodeUiModel(name, limitedAt, barcode, result.exceptionOrNull()),
            barcode,
            ::reloadItem
        )
    }

    /**
     * 1件のバーコードを作り直す.
     */
    private fun reloadItem(item: MyBoxItem) {
        launch { ReplaceBarcodeItemLambda(this@BatchDisplayBarcodeViewModel, item)() }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
