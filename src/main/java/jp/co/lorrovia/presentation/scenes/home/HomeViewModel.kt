package jp.co.lorrovia.presentation.scenes.home

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.MemberCardView
import app.home.HomeRepository
import app.home.eventorder.EventOrderItem
import com.xwray.groupie.Group as g_2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertsUiModel
import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductsUiModel
import jp.co.lorrovia.presentation.scenes.home.otherfeature.OtherFeaturesUiModel
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel
import jp.co.lorrovia.utils.CarrierHolder
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

/**
 * ホーム画面のViewModel
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val homeModel: HomeRepository,
    private val memberCardView: MemberCardView,
) : ViewModel() {

    /**
     * ポイントカードの表示状態
     */
    enum class PointCardState {
        LOGOUT,
        POINT_CARD,
        NO_POINT_CARD
    }

    /** 読み込み中 */
    val isLoading = MutableLiveData(false)

    /** エラー */
    val exceptionEvent = MutableLiveData<Event2<Exception>>()

    /** お知らせ（アラート） */
    val alerts = MutableLiveData<HomeAlertsUiModel>()

    /** 新商品 */
    val newProducts = MutableLiveData<NewProductsUiModel>()

    /** その他機能 */
    val otherFeatures = MutableLiveData<OtherFeaturesUiModel>()

    /** ピックアップバナー */
    val pickupBannersEvent = MutableLiveData<Event2<PickupBannersUiModel>>()

    /** イベントオーダー（予約）エリア */
    val homeSummary = MutableLiveData<EventOrderItem>()

    /** イベントオーダーの予約一覧 */
    val homeItems: LiveData<List<g_2>> = MediatorLiveData<List<g_2>>().apply {
        addSource(homeSummary, ItemListMapper(this, this@HomeViewModel))
    }

    /** イベントオーダーの「一覧」タップ */
    val refreshEvent = MutableLiveData<Event2<Unit>>()

    /** イベントオーダーのバナータップ（遷移先URL） */
    val bannerUrlEvent = MutableLiveData<Event2<String?>>()

    /** イベントオーダーの商品タップ（タイトル, 位置） */
    val urlPairEvent = MutableLiveData<Event2<Pair<String, String>>>()

    /** ポイントカードの表示状態 */
    val userData: LiveData<PointCardState> = MediatorLiveData<PointCardState>().apply {
        addSource(memberCardView.statusFlow, MembershipStateMapper(this))
    }

    /**
     * 端末のSIM事業者から判定した通信キャリア（表示条件の絞り込みに使う）
     */
    val carrierType: CarrierType
        get() {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return CarrierHolder.CarrierMatcher.fromSimOperator(manager?.simOperator.orEmpty())
        }

    /**
     * ホーム画面の各セクション（新商品・その他機能・お知らせ・イベントオーダー）を読み込む
     */
    fun loadHome() {
        val carrier = carrierType
        viewModelScope.launch {
            fetchItems()
                .onSuccess { newProducts.value = NewProductsUiModel(it.orEmpty()) }
                .onFailure { newProducts.value = NewProductsUiModel(emptyList()) }
            fetchItemsByEntity(carrier)
                .onSuccess { otherFeatures.value = OtherFeaturesUiModel(it.orEmpty()) }
                .onFailure { otherFeatures.value = OtherFeaturesUiModel(it) }
            LoadListCoroutine(this@HomeViewModel, carrier).run()
                .onSuccess { alerts.value = HomeAlertsUiModel(it.orEmpty()) }
                .onFailure { alerts.value = HomeAlertsUiModel(emptyList()) }
            LoadEntityCoroutine(this@HomeViewModel).run()
                .onSuccess { it?.let { homeSummary.value = EventOrderItem(it) } }
        }
    }

    /**
     * ピックアップバナーを読み込む。失敗した場合は空の一覧を通知する。
     */
    fun loadPickupBanners() {
        val carrier = carrierType
        viewModelScope.launch {
            fetchItemsByEntityAlt(carrier)
                .onSuccess { pickupBannersEvent.value = Event2(PickupBannersUiModel(it.orEmpty())) }
                .onFailure { pickupBannersEvent.value = Event2(PickupBannersUiModel(emptyList())) }
        }
    }

    /**
     * ホーム画面のデータを再読み込みする
     */
    fun loadHomeData() {
        loadHome()
        loadPickupBanners()
    }
}
