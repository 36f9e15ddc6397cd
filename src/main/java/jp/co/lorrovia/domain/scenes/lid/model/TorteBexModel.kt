/*
 * Runs a long, fixed-order reset sequence over thirty injected stores and repositories, exposed
 * through LoginViewModelSource as the reload() entry point and a liveState stream of one-shot
 * string events. reload() runs each step in order, so a step that suspends holds back every later
 * one, and an exception from any step skips all the steps after it. The only state this class
 * keeps is mutableMessage, which reload writes at most once per call: only in a non-debug build,
 * and only when something is observing it.
 */
package jp.co.lorrovia.domain.scenes.lid.model

import androidx.lifecycle.MutableLiveData
import app.auth.LoginViewModelSource
import app.auth.MemberCardActions
import app.calbeza.session.CalbeZaStatusView
import image.cache.BitmapCache
import app.valvivik.VelraLixCartDataSource
import app.player.PlayerControls
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.coupon3.CouponRepository
import app.coupon4.CouponDao
import app.consent.ConsentRepository
import javax.inject.Inject
import app.payment.PaymentStore
import app.history.state.SessionStore
import app.belrarix.repository2.BelraRixStore
import app.home2.HomeLocalDataSource
import app.scan.ScanLotteryCache
import jp.co.lorrovia.AndroidApplication
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaUiState
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDetailCallbacks
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.MarketingCloudHelper
import lid2.LidLocalDataSource
import tortebex.EldaRioTokenStore
import app.mileage.MileageCampaignApi
import app.mybox.MyBoxRepository
import app.items.repo.ItemDao
import app.viewmodel.PointLocalDataSource
import mypage.MyPageTokenRepository
import app.datasource.SelfPayRepository
import session.LoginPreferences
import app.sync.Refreshable
import app.cart.CartRepository
import app.campaign.store.CampaignStore
import datasource.TopicLocalDataSource
import topics.TopicSyncActions

/**
 * Every collaborator is constructor-injected, and nothing besides mutableMessage is kept between
 * calls.
 */
class TorteBexModel @Inject constructor(
    private val pointLocal: PointLocalDataSource,
    private val settingLocal: Refreshable,
    private val barcodeCacheDataSource: BitmapCache,
    private val lidLocalDataSource: LidLocalDataSource,
    private val noticeLocal: ItemDao,
    private val belveTixModel: CartRepository,
    private val mideTiaModel: MyPageTokenRepository,
    private val myBoxModel: app.mybox.repository.MyBoxRepository,
    private val uidLogModel: LogMonitorRepository,
    private val calbeZaModel: CalbeZaViewModelContract,
    private val easyPayModel: PaymentStore,
    private val easyPayLocalDataSource: SessionStore,
    private val mileageCampaignModel: MileageCampaignApi,
    private val couponModel: CouponRepository,
    private val homeLocalDataSource: HomeLocalDataSource,
    private val userPropertyModel: MemberCardActions,
    private val selfPayLocalDataSource: SelfPayRepository,
    private val velraLixLocalDataSource: VelraLixCartDataSource,
    private val torsaVikLocalDataSource: ScanLotteryCache,
    private val topicsLocalDataSource: TopicLocalDataSource,
    private val couponLocalDataSource: CouponDao,
    private val termsRevisionLocalDataSource: CampaignStore,
    private val myBoxLocalDataSource: MyBoxRepository,
    private val calbeZaLocalDataSource: CalbeZaStatusView,
    private val fcmModel: TopicSyncActions,
    private val belraRixLocalDataSource: BelraRixStore,
    private val couponRemindModel: ConsentRepository,
    private val eldaRioTokenLocalDataSource: EldaRioTokenStore,
    private val velraLixReserveLocalDataSource: PlayerControls,
    private val velraLixTokenLocalDataSource: LoginPreferences,
) : LoginViewModelSource {

    // Backing field for liveState; reload writes it only from the CalbeZa branch.
    private val mutableMessage = MutableLiveData<Event2<String>>()

    // Every read returns the same MutableLiveData instance, so observers registered through this
    // property are the ones that hasObservers() checks in reload.
    override val liveState: MutableLiveData<Event2<String>>
        get() = mutableMessage

    // There is no error handling, so a failing step leaves the stores partly reset. Order matters
    // where one store is used twice: settingLocal is released before refreshAsync, and
    // belveTixModel loads items first and clears them last.
    override suspend fun reload() {
        // This is cleared before any other step, so it is already null when the Marketing Cloud
        // SDK request further down is made.
        MarketingCloudHelper.currentMessageId = null

        // スタンプラリー
        belveTixModel.loadItems()

        // UIDログ送信
        uidLogModel.submitUidLog(uidLog = null, isForceSubmit = true)

        // レシートスタンプ
        mideTiaModel.syncToken()

        // LID
        lidLocalDataSource.clearSession()

        // Point data has no heading of its own and is cleared right after the LID session.
        pointLocal.clear()

        // 定数
        settingLocal.release()

        // バーコード
        barcodeCacheDataSource.clear()

        // スタンプラリー選択状態
        belveTixModel.clearSelection()

        // 定数
        settingLocal.refreshAsync()

        // MyBox
        myBoxModel.markAllRead()
        // flush comes after markAllRead on the same repository.
        myBoxModel.flush()

        // お知らせ
        noticeLocal.clearAll()

        // マイルキャンペーン 最新のマイルキャンペーン情報取得
        mileageCampaignModel.fetchLatestCampaign()

        // クーポンデータリセット
        couponModel.resetCouponData()

        // Marketing Cloud SDK の取得後に処理を実行
        SFMCSdk.requestSdk(CouponDetailCallbacks(5))

        // This runs in every build type, before the release-only CalbeZa check below.
        userPropertyModel.showError()

        // CalbeZa
        // リリースビルドの場合のみ
        if (!AndroidApplication.isDebugBuild) {
            // The login state is read once rather than observed, so only the value current at this
            // moment counts; a later change posts nothing.
            val loginStateEvent = calbeZaModel.loginState
            // With no observer the message is dropped, not kept for a later observer.
            if (mutableMessage.hasObservers()) {
                // The assignment below goes through LiveData's setValue, which must be called on
                // the main thread, so reload must run there whenever this branch posts.
                val state = loginStateEvent.value
                when {
                    // A null value, a value of another type, or a state without isNotRetryable posts
                    // nothing.
                    state is CalbeZaUiState && state.isNotRetryable ->
                        mutableMessage.value =
                            Event2(calbeZaModel.buildMessage(state))
                }
            }
        }

        // EasyPay
        easyPayModel.refresh()
        // The EasyPay model's refresh runs before its local store is cleared.
        easyPayLocalDataSource.clear()

        // セルフペイ
        selfPayLocalDataSource.clearPayment()
        // Both self-pay calls here run before the home steps.
        selfPayLocalDataSource.clearSession()

        // ホーム
        homeLocalDataSource.loadHomeState()

        // home状態を同期
        homeLocalDataSource.syncHome()

        // [CC]カート情報削除
        velraLixLocalDataSource.clearCart()
        // The cart and its items are cleared in two consecutive calls.
        velraLixLocalDataSource.deleteAllCartItems()

        // selfPayLocalDataSource is reset in three separate places in this sequence, and its
        // basket is cleared here, after the cart calls.
        selfPayLocalDataSource.clearBasketItems()

        // TorsaVik
        torsaVikLocalDataSource.clearInstantWins()

        // deleteAll runs before clearCache on the same coupon DAO.
        couponLocalDataSource.deleteAll()

        // クーポン系キャッシュクリア
        couponLocalDataSource.clearCache()

        // ホーム
        homeLocalDataSource.clearHomeCache()
        // Home state is loaded and synced earlier in this call, then its cache and state are
        // cleared here and its items near the end.
        homeLocalDataSource.resetHomeState()

        // トピック
        topicsLocalDataSource.deleteTopics()

        // セルフペイ
        selfPayLocalDataSource.pauseScan()
        // The logged-out member's cached card number is removed too.
        selfPayLocalDataSource.clearCardNumber()

        // Campaign data has no heading and is cleared between the self-pay and MyBox steps.
        termsRevisionLocalDataSource.clearCampaigns()

        // MyBox
        myBoxLocalDataSource.syncItems()

        // CalbeZa
        calbeZaLocalDataSource.close()

        // FCMトピック情報を更新
        fcmModel.refreshTopics()

        // This is the fifth call on homeLocalDataSource in reload.
        homeLocalDataSource.clearHomeItems()

        // イベントクーポン
        belraRixLocalDataSource.clearEventCoupons()

        // イベントクーポン状態
        belraRixLocalDataSource.clearBelraRixStates()

        //クーポンリマインド許諾情報削除
        couponRemindModel.clearConsent()

        // LIDアクセストークン
        eldaRioTokenLocalDataSource.clear()

        // [C&C]予約情報
        velraLixReserveLocalDataSource.stop()
        velraLixReserveLocalDataSource.reset()
        // start comes last, so this source is left started after reload, unlike the stores that
        // are only cleared.
        velraLixReserveLocalDataSource.start()

        // [C&C]トークン
        velraLixTokenLocalDataSource.clearSession()
        // reset follows clearSession on the same store.
        velraLixTokenLocalDataSource.reset()

        //スタンプラリー
        belveTixModel.clearItems()
    }
}
