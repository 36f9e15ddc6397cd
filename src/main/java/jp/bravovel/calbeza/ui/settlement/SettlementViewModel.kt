/*
 * Drives the payment-completion screen. onLoadGetQrFinish checks the token, raises the loading
 * flag, stores the request and hands it to GetQrFinishObserver. The outcome comes back through
 * onSuccessGetQrFinish or onFailureGetQrFinish. A successful result is checked by MagiHelper, and
 * updateView then turns it into one-shot LiveEvents for the point area, store logo, banner,
 * campaigns, animation WebView and point-exclusion views. When MagiHelper asks for a token
 * refresh, a retry handler resends the stored request once, and isRetried turns a second refresh
 * request into logout. The gacha animation is loaded separately in a coroutine and uses the same
 * URL height rule.
 */
package jp.bravovel.calbeza.ui.settlement

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import jp.bravovel.calbeza.data.GetQrFinishObserver
import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.repository.GetGachaAnimationRepository
import jp.bravovel.calbeza.data.repository.GetQrFinishRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.AumarketBuContractFlg
import jp.bravovel.calbeza.data.source.remote.api.enum_.BiscuitLoyaltyPgmTkyKbn
import jp.bravovel.calbeza.data.source.remote.api.request.GetGachaAnimationRequest
import jp.bravovel.calbeza.data.source.remote.api.request.GetQrFinishRequest
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.ui.settlement.SettlementFragment.PointAreaData
import jp.bravovel.calbeza.ui.settlement.SettlementFragment.PointExclusionShopData
import jp.bravovel.calbeza.ui.settlement.SettlementFragment.SantaroBannerAreaData
import jp.bravovel.calbeza.ui.settlement.SettlementFragment.animationWebViewAreaData
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes both repositories by constructor. The QR-finish repository is only passed on to
 * GetQrFinishObserver, while the gacha repository is called directly.
 */
class SettlementViewModel(
    private val getQrFinishRepository: GetQrFinishRepository,
    private val getGachaAnimationRepository: GetGachaAnimationRepository,
) : ViewModel() {

    /**
     * Carries base, premium and merchant points. Every failure or missing-data path emits
     * PointAreaData(0, 0, 0), so the area still shows zeros.
     */
    val showPointAreaEvent = LiveEvent<PointAreaData>()
    val showSantaroPointBannerEvent = LiveEvent<SantaroBannerAreaData>()
    val showJichitaiCampaignAreaEvent = LiveEvent<SettlementFragment.JichitaiCampaignAreaData>()
    val showAnimationWebViewAreaEvent = LiveEvent<animationWebViewAreaData>()
    val updatePointExclusionShopEvent = LiveEvent<PointExclusionShopData>()
    /**
     * Emitted with null as a bare signal when isExcludedImpartingPoint() is true.
     */
    val showPointExclusionAmountViewEvent = LiveEvent<Unit?>()
    /**
     * Emitted with logoif?.imgUrl, which may be null, only after aumarketif reports success.
     */
    val showStoreLogoEvent = LiveEvent<String?>()
    /**
     * Always emitted with true. It is raised for an invalid token, a forced logout, an empty
     * refreshed token, a second refresh request, or a logout-class API failure.
     */
    val requestLogoutEvent = LiveEvent<Boolean>()
    /**
     * Raised instead of CalbeZaFacade.sendRefreshVtktToApp() when LOLaHelper is enabled. The
     * refreshed token then reaches the RetryHandler registered in onRefreshToken.
     */
    val isNeedRefreshVtktEvent = LiveEvent<Unit>()
    /**
     * True while a getQrFinish request is outstanding. Both the success handler and the failure
     * handler set it false first.
     */
    val updateGetQrFinishLoadingEvent = LiveEvent<Boolean>()

    /**
     * Records that the request was already resent after one token refresh. It is cleared whenever
     * a response is handled without needing another refresh.
     */
    private var isRetried = false
    /**
     * The last request sent, kept so the retry handler can resend the same arguments.
     */
    private var getQrFinishRequest: GetQrFinishRequest? = null

    companion object {
        /** URLのheightパラメータで指定されるWebView高さ（百分率）の上限 */
        private const val WEBVIEW_HEIGHT_MAX_PERCENT = 100
    }

    /**
     * URLクエリパラメータから `height` を取得する。URL解析に失敗した場合は "0" を返す。
     *
     * @param url WebView URL
     * @return height の文字列値
     */
    private fun getHeightFromUrl(url: String): String? =
        runCatching { Uri.parse(url).getQueryParameter("height") }.getOrDefault("0")

    /**
     * Fetches the gacha animation and emits the WebView event only when the returned URL carries a
     * height from 1 to 100.
     */
    private fun loadGetGachaAnimation(
        payAmt: String,
        paymntAmt: String,
        payDateTime: String,
        merchantId: String,
    ) {
        AppLogger.d("getGachaAnimation $payAmt $paymntAmt $payDateTime $merchantId")
        // Runs on the main dispatcher inside viewModelScope, so the event is emitted on the main
        // thread and the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            // Any exception from the repository is caught here, and since only onSuccess is
            // handled, it produces no event.
            runCatching {
                getGachaAnimationRepository.getGachaAnimation(
                    true,
                    GetGachaAnimationRequest(
                        payAmt = payAmt,
                        paymntAmt = paymntAmt,
                        payDateTime = payDateTime,
                        merchantId = merchantId,
                    ),
                )
            }.onSuccess { res ->
                AppLogger.d("getGachaAnimation onSuccess $res")
                res?.animationif?.url?.let {
                    // A missing or non-numeric height becomes 0. For example, ?height=40 gives 40,
                    // while ?height=abc gives 0.
                    val height = getHeightFromUrl(it)?.toIntOrNull() ?: 0
                    // Heights outside 1..100, such as 0 or 150, are skipped, so the area never
                    // gets a zero or over-100 percentage.
                    if (height in 1..WEBVIEW_HEIGHT_MAX_PERCENT) {
                        showAnimationWebViewAreaEvent.call(animationWebViewAreaData(it, height))
                    }
                }
            }
        }
    }

    /**
     * Shows the campaign area with only those detail entries whose canDisplay() is true.
     */
    private fun showJichitaiCampaignArea(jichitaiCampaignInfoIf: GetQrFinishResponse.JichitaiCampaignInfoIf?) {
        AppLogger.d("showJichitaiCampaignArea()")

        if (jichitaiCampaignInfoIf == null) {
            return
        }

        val jichitaiDetailList = jichitaiCampaignInfoIf.jichitaiCampaignDetail
        // A null list or a non-positive detail count suppresses the area, even if the list itself
        // has entries.
        if (jichitaiDetailList == null || jichitaiCampaignInfoIf.jichitaiCampaignDetailCount <= 0) {
            return
        }

        val campaignConfigList = jichitaiDetailList.filter { it.canDisplay() }
        // No event is sent when every entry is filtered out, so the area is never shown empty.
        if (campaignConfigList.isNotEmpty()) {
            showJichitaiCampaignAreaEvent.call(
                SettlementFragment.JichitaiCampaignAreaData(
                    jichiCampaignDetailList = campaignConfigList,
                ),
            )
        }
    }

    /**
     * Shows the single banner with the highest priority. As updateView shows, isMember and isStar
     * separate the premium-member, benefit-applied and non-member cases.
     */
    private fun showSantaroPointBanner(
        santaroPointBannerIf: GetQrFinishResponse.SantaroPointBannerIf?,
        isMember: Boolean,
        point: Int?,
        isStar: Boolean,
        campaignInfo: GetQrFinishResponse.CampaignInfoIf?,
    ) {
        AppLogger.d("showSantaroPointBanner()")

        if (santaroPointBannerIf == null) {
            return
        }

        val santaroPointBannerList = santaroPointBannerIf.santaroPointBanner
        if (santaroPointBannerList == null || santaroPointBannerList.size <= 0) {
            return
        }

        // Copies into a new list, so sorting does not reorder the response's own list.
        val santaroPointBanner = mutableListOf<GetQrFinishResponse.SantaroPointBanner>()
        santaroPointBanner.addAll(santaroPointBannerList)
        // sortWith is stable, so equal priorities keep response order. Priorities 1, 3, 2 select
        // the priority-3 banner.
        santaroPointBanner.sortWith(compareByDescending<GetQrFinishResponse.SantaroPointBanner> { it.priority })
        // Cannot throw, because the empty case returned above.
        val firstBanner = santaroPointBanner.first()

        showSantaroPointBannerEvent.call(
            SantaroBannerAreaData(
                firstBanner,
                isMember,
                point,
                isStar,
                campaignInfo?.campaignDetailIf,
            ),
        )
    }

    /**
     * Turns a successful response into screen events in a fixed order: logo, point area and
     * banner, campaigns, animation, exclusion shop, exclusion amount.
     */
    private fun updateView(finishInfo: GetQrFinishModel) {
        with(finishInfo) {
            // A missing or unsuccessful aumarketif shows zero points and stops, so none of the
            // later events, including the logo, is emitted.
            if (aumarketif == null) {
                showPointAreaEvent.call(PointAreaData(0, 0, 0))
                return
            }

            if (!aumarketif.isResultsSuccess()) {
                showPointAreaEvent.call(PointAreaData(0, 0, 0))
                return
            }

            showStoreLogoEvent.call(logoif?.imgUrl)

            // Premium members get all three point fields, while other members get the premium slot
            // fixed at 0.
            if (aumarketif.buContract?.buFlg == AumarketBuContractFlg.SMART_PREMIUM.code) {
                // スマプレ会員の場合
                if (impartingpointif == null) {
                    showPointAreaEvent.call(PointAreaData(0, 0, 0))
                } else {
                    showPointAreaEvent.call(
                        PointAreaData(
                            impartingpointif.impartingBasePoint ?: 0,
                            impartingpointif.impartingSmaPrePoint ?: 0,
                            impartingpointif.impartingMerchantPoint ?: 0,
                        ),
                    )

                    // スマプレ会員バナーの表示
                    if (impartingpointif.impartingSantaroPoint != null &&
                        impartingpointif.impartingSantaroPoint == 0
                    ) {
                        // 付与ポイントが0ポイントの場合、バナーを非表示にするため何もしない
                    } else {
                        // The banner is skipped only for an explicit 0. A null Santaro point still
                        // shows it, passing a null point.
                        showSantaroPointBanner(santaroPointBannerIf, true, impartingpointif.impartingSantaroPoint, false, finishInfo.campaignInfoIf)
                    }
                }
            } else {
                // スマプレ会員以外の場合
                if (impartingpointif == null) {
                    // With no point info, non-members still go on to the banner and later steps.
                    showPointAreaEvent.call(PointAreaData(0, 0, 0))
                } else {
                    showPointAreaEvent.call(
                        PointAreaData(
                            impartingpointif.impartingBasePoint ?: 0,
                            0,
                            impartingpointif.impartingMerchantPoint ?: 0,
                        ),
                    )
                }

                // A labelled run, so return@biscuit leaves only the banner step; the campaign,
                // animation and exclusion steps below still run.
                run biscuit@{
                    if (biscuitif == null || !biscuitif.isResultsSuccess()) {
                        // Without a successful biscuit result only the non-member banner is
                        // skipped; the later areas are still shown.
                        return@biscuit
                    }

                    // A missing loyalty attribute likewise skips only the non-member banner.
                    val loyaltyPgmInfAttrib = biscuitif.loyaltyPgmInfAttrib ?: return@biscuit
                    // When the benefit is applied, the banner shows with isStar true and the star
                    // point, unless that point is exactly 0; a null impartingpointif passes a null
                    // point. Otherwise the banner shows with point 0.
                    if (loyaltyPgmInfAttrib.loyaltyPgmTkyKbn == BiscuitLoyaltyPgmTkyKbn.APPLY.kbn) {
                        // スマプレ特典適用済みバナーの表示
                        if (impartingpointif?.impartingStarPoint != null &&
                            impartingpointif.impartingStarPoint == 0
                        ) {
                            // 付与ポイントが0ポイントの場合、バナーを非表示にするため何もしない
                        } else {
                            // スマートプレミアム特典反映済ポイント加算のバナーを表示する
                            showSantaroPointBanner(santaroPointBannerIf, false, impartingpointif?.impartingStarPoint, true, finishInfo.campaignInfoIf)
                        }
                    } else {
                        // スマプレ会員バナーの表示
                        showSantaroPointBanner(santaroPointBannerIf, false, 0, false, finishInfo.campaignInfoIf)
                    }
                }
            }

            // Runs for both member types once aumarketif has succeeded.
            showJichitaiCampaignArea(jichitaiCampaignInfoIf)

            // アニメーションを表示
            animationif?.url?.let {
                // Uses the same height rule as the gacha path, so a URL without a height from 1 to
                // 100 shows nothing.
                val height = getHeightFromUrl(it)?.toIntOrNull() ?: 0
                if (height in 1..WEBVIEW_HEIGHT_MAX_PERCENT) {
                    showAnimationWebViewAreaEvent.call(animationWebViewAreaData(it, height))
                }
            }

            // ポイント対象外店舗表示
            pointExclusionIf?.let {
                // Passes the exclusion text and URL through unchanged whenever pointExclusionIf is
                // present.
                updatePointExclusionShopEvent.call(PointExclusionShopData(it.text, it.url))
            }

            // ポイント対象除外時表示
            if (isExcludedImpartingPoint()) {
                // Decided independently of the point values shown above.
                showPointExclusionAmountViewEvent.call(null)
            }
        }
    }

    /**
     * getQrFinish API のリクエストを発行する。
     *
     * 発行したリクエストはリトライ時に同じ引数で再取得するために保持する。
     */
    fun onLoadGetQrFinish(
        payAmt: String,
        payDateTime: String,
        merchantId: String,
        storeId: String,
        merchantName: String,
        storeName: String,
        tranId: String,
        paymntAmt: String,
        voucherNo: String,
    ) {
        AppLogger.d(
            """getQrFinish
            | payAmt_$payAmt payDateTime_$payDateTime merchantId_$merchantId 
            | storeId_$storeId merchantName_$merchantName storeName_$storeName
            | tranId_$tranId paymntAmt_$paymntAmt voucherNo_$voucherNo""".trimMargin(),
        )

        // An invalid token skips the request entirely and asks for logout, without raising the
        // loading flag.
        if (MagiHelper.isInvalidToken()) {
            requestLogoutEvent.call(true)
            return
        }

        updateGetQrFinishLoadingEvent.call(true)

        // Stored before sending so a later refresh can rebuild it. The retry path maps null
        // optional fields to empty strings.
        getQrFinishRequest = GetQrFinishRequest(payAmt, payDateTime, merchantId, storeId, merchantName, storeName, tranId, paymntAmt, voucherNo)
        getQrFinishRequest?.let {
            GetQrFinishObserver.sendGetQrFinishEvent(getQrFinishRepository, it)
        }
    }

    /**
     * getQrFinish API の成功時処理。取得したモデルを元に決済完了画面を更新する。
     *
     * [MagiHelper.validateErrorFromMagiItemResponse] で magi レスポンスを検証し、
     * トークン再発行が必要な場合は再発行後に保持した引数で [onLoadGetQrFinish] を再度呼び出す。
     *
     * @param finishInfo 決済完了情報取得リクエストの実行結果モデル
     */
    fun onSuccessGetQrFinish(finishInfo: GetQrFinishModel) {
        AppLogger.d("getQrFinish onSuccess $finishInfo")
        // Lowered before any branch, so every outcome below ends the loading state.
        updateGetQrFinishLoadingEvent.call(false)

        // HTTPレスポンスが成功でない場合はポイントを0で表示する
        if (!finishInfo.magiItem.isHttpResponseSuccess) {
            // A non-successful HTTP status zeroes the point area and clears isRetried without
            // consulting MagiHelper.
            showPointAreaEvent.call(PointAreaData(0, 0, 0))
            isRetried = false
            return
        }

        // On true, isRetried is cleared and the view is updated. On false,
        // GetQrFinishObserver.setRefresh() is called instead.
        if (MagiHelper.validateErrorFromMagiItemResponse(
                finishInfo.magiItem,
                object : MagiHelper.OnMagiErrorListener {
                    override fun onForceLogout() {
                        requestLogoutEvent.call(true)
                    }

                    override fun onRefreshToken() {
                        // After one resend the flag is true, so a second refresh request for this
                        // flow logs out rather than looping.
                        if (isRetried) {
                            requestLogoutEvent.call(true)
                            return
                        }

                        // Registered before the refresh is triggered below, so the handler is in
                        // place when the refreshed token arrives.
                        RetryHelper.setRetryObject(object : CalbeZaFacade.RetryHandler {
                            override fun exec(refreshedToken: String) {
                                // An empty refreshed token ends in logout instead of a retry.
                                if (refreshedToken.isEmpty()) {
                                    requestLogoutEvent.call(true)
                                    return
                                }
                                RetryHelper.commonLogicForRefreshedToken(refreshedToken)
                                // Set before resending, so a refresh request on the retried
                                // response leads to logout.
                                isRetried = true

                                getQrFinishRequest?.let {
                                    // Goes through the token check and loading flag again, and
                                    // replaces getQrFinishRequest with an equivalent request.
                                    onLoadGetQrFinish(
                                        it.payAmt,
                                        it.payDateTime,
                                        it.merchantId.orEmpty(),
                                        it.storeId.orEmpty(),
                                        it.merchantName.orEmpty(),
                                        it.storeName.orEmpty(),
                                        it.tranId.orEmpty(),
                                        it.paymntAmt.orEmpty(),
                                        it.voucherNo.orEmpty(),
                                    )
                                }
                            }
                        })
                        // The token refresh goes through the screen when LOLaHelper is enabled,
                        // and through CalbeZaFacade otherwise.
                        if (LOLaHelper.isEnable) {
                            isNeedRefreshVtktEvent.call(Unit)
                        } else {
                            CalbeZaFacade.sendRefreshVtktToApp()
                        }
                    }
                },
            )
        ) {
            isRetried = false
            updateView(finishInfo)
        } else {
            GetQrFinishObserver.setRefresh()
        }
    }

    /**
     * getQrFinish API 呼び出し失敗時の処理。
     *
     * ログアウト対象のエラーの場合はログアウトを要求し、それ以外はポイントを0で表示する。
     *
     * @param exception 発生した例外
     */
    fun onFailureGetQrFinish(exception: Throwable) {
        AppLogger.d("getQrFinish onFailure $exception")
        updateGetQrFinishLoadingEvent.call(false)

        // Decided from the exception's localized message alone.
        if (ApiHelper.shouldLogoutForApiStatus(exception.localizedMessage)) {
            requestLogoutEvent.call(true)
            return
        }

        // Other failures show zero points and clear isRetried, so a later response may use one
        // refresh retry again.
        showPointAreaEvent.call(PointAreaData(0, 0, 0))
        isRetried = false
    }

    /**
     * Public entry for the gacha animation. It delegates directly, with no token check and no
     * loading flag.
     */
    fun onLoadGetGachaAnimation(
        payAmt: String,
        paymntAmt: String,
        payDateTime: String,
        merchantId: String,
    ) {
        AppLogger.d("onLoadGetGachaAnimation")
        loadGetGachaAnimation(
            payAmt = payAmt,
            paymntAmt = paymntAmt,
            payDateTime = payDateTime,
            merchantId = merchantId,
        )
    }
}
