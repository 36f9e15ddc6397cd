/*
 * Runs one home-screen inquiry as a suspending extension on CalbeZaViewModel and spreads its
 * response across storage components and view events. Control passes through guards for
 * auto-charge, token validity and connectivity, then the inquiry runs on the IO dispatcher. Every
 * failure branch signals an error or logout and returns early. On success, each response section
 * is stored or shown only when its flag in the request definition asks for it. The final UI update
 * runs only when the user has agreed and no agreed-result notification is pending; otherwise the
 * host app is told agreement succeeded and the SDK is stopped.
 */
package jp.bravovel.calbeza.ui.home

import android.content.Context
import logging.AppLogger
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.MvnoType
import jp.bravovel.calbeza.data.source.remote.api.enum_.UserType
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.NotificationInfoComponent
import jp.bravovel.calbeza.util.extension.isPositiveNumber
import jp.bravovel.calbeza.util.helper.BlackListHelper
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.NetworkHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * requestDefinition's flags choose which response sections are handled below; a null context skips
 * only the connectivity check, and every other step still runs.
 */
internal suspend fun CalbeZaViewModel.fetchCalbeZaInfo(
    forceUpdateFlg: Boolean,
    requestDefinition: CalbeZaFragment.RequestDefinition,
    context: Context?
) {
    AppLogger.d("fetch forceUpdateFlg_$forceUpdateFlg getUserFlg_${requestDefinition.getUserFlg} getCampaignFlg_${requestDefinition.getCampaignFlg} getStaticFlg_${requestDefinition.getStaticFlg} getQrCodeFlg_${requestDefinition.getQrCodeFlg} getAppControlFlg_${requestDefinition.getAppControlFlg} secHash_${requestDefinition.secHash} getPointFlg_${requestDefinition.getPointFlg} getCreditFlg_${requestDefinition.getCreditFlg} getJbankFlg_${requestDefinition.getJbankFlg} toyotaId_${requestDefinition.toyotaId} getPaySdkLogicalCouponFlg_${requestDefinition.getPaySdkLogicalCouponFlg}getGachaBannerFlg_${requestDefinition.getGachaBannerFlg}")

    isError.set(false)
    loadingEvent.call(true)

    // When the stored flag asks for an auto-charge check, shouldForwardNextForAutoChargeResult
    // decides whether fetching goes on; a false result ends the call here with no request made.
    val needAutoChargeInquiry = HomeComponent().loadShouldCheckAutoCharge()
    if (needAutoChargeInquiry) {
        AppLogger.d("need autoChargeUseInquiry")
        val canCallNext = shouldForwardNextForAutoChargeResult()
        if (!canCallNext) {
            return
        }
    }

    // An invalid token raises the forced-logout event instead of calling the API.
    if (MagiHelper.isInvalidToken()) {
        isNeedForceLogoutEvent.call(true)
        return
    }

    // Connectivity is only checked when a context is available
    if (context !== null && !NetworkHelper.isConnected(context)) {
        onBindCommonError()
        return
    }

    // The list is cleared before the request and refilled only from app-control text further down,
    // so it stays empty when getAppControlFlg is off or that text is absent.
    CalbeZaInfoInquiryComponent().clearChargeFinishedUrlList()

    // runCatching turns any exception thrown by the inquiry into a failed Result, so it is handled
    // here rather than reaching the caller.
    val response = runCatching {
        withContext(Dispatchers.IO) {
            fetchCalbeZaInfoInquiry(forceUpdateFlg, requestDefinition)
        }
    }

    if (response.isFailure) {
        val message = response.exceptionOrNull()?.localizedMessage
        // The exception's localized message is the only input used to choose between forced logout
        // and the common error screen.
        if (ApiHelper.shouldLogoutForApiStatus(message)) {
            isNeedForceLogoutEvent.call(true)
        } else {
            AppLogger.d("onFailure ${response.exceptionOrNull()}")
            // The connection-unavailable check on the same message is passed to the error binding,
            // and retry state is reset.
            onBindCommonError(ApiHelper.isUnavailableConnect(message))
            RetryHelper.resetRetry()
        }
        return
    }
    // apply is inline, so each return inside this block exits fetchCalbeZaInfo itself, not just
    // the block.
    response.getOrThrow().apply {
        AppLogger.d(this.toString())

        // A failed manipulation result clears payment info and reports false before any other part
        // of the response is used.
        if (!this.isManipulationResultSuccess) {
            HomeComponent().clearPaymentInfo()
            isSuccessManipulationResultEvent.call(false)
            RetryHelper.resetRetry()
            return
        }

        // Magi checks run only when magiItem is present; an HTTP failure shows the common error,
        // and a failed validation clears payment info and stops.
        magiItem?.let {
            if (!it.isHttpResponseSuccess) {
                onBindCommonError()
                RetryHelper.resetRetry()
                return
            }
            if (!MagiHelper.validateErrorFromMagiItemResponse(it, CalbeZaViewModelMagiErrorListener(this@fetchCalbeZaInfo))) {
                HomeComponent().clearPaymentInfo()
                return
            }
        }

        // Notification ID and blacklist are stored only when static data was requested.
        if (requestDefinition.getStaticFlg) {
            this.info?.let { infoItem ->
                NotificationInfoComponent().setNotificationId(infoItem.id)
            }
            this.blackListItem?.let {
                CalbeZaInfoInquiryComponent().saveBlacklist(BlackListHelper.toJsonBlackList(it))
            }
        }

        if (requestDefinition.getAppControlFlg) {
            appControlInfo?.text?.let {
                // Each missing setting is replaced by a fallback before saving, for example a null
                // reconnect count becomes 10 and a null interval becomes 3 seconds.
                CalbeZaInfoInquiryComponent().saveSocketReconnectCount(it.socketReconnectCount ?: 10)
                CalbeZaInfoInquiryComponent().saveSocketReconnectIntervalSecond(it.socketReconnectIntervalSecond ?: 3L)
                CalbeZaInfoInquiryComponent().savePayMaxValue(it.payMaxValue ?: 0)
                CalbeZaInfoInquiryComponent().saveQrCodeCacheEnable(it.qrCodeCache ?: "")
                CalbeZaInfoInquiryComponent().saveUrlListForControlCpmPayPhase2(it.url_list_for_control_cpm_pay_phase2 ?: "")
                CalbeZaInfoInquiryComponent().saveOneTimeClearDisableForCoupon(it.onetime_clear_disable_for_coupon ?: "")
                CalbeZaInfoInquiryComponent().saveCouponErrorHideCodeListOnSettlement(it.payment_error_display_id_list ?: "")
                // The WebView call-function flag is saved as true only when the disable field is
                // absent; any value, even an empty string, saves false.
                CalbeZaInfoInquiryComponent().saveIsEnableCallFunctionInWebView(it.disable_call_function_in_webview == null)
                CalbeZaInfoInquiryComponent().saveAvailableStoreUrl(it.available_store_url ?: "")
                CalbeZaInfoInquiryComponent().saveLawsonExplanation1Display(it.lawson_explanation1_display ?: "")
                CalbeZaInfoInquiryComponent().saveSevenExplanation1Display(it.seven_explanation1_display ?: "")
                CalbeZaInfoInquiryComponent().saveChargeFinishedUrlList(it.charge_finished_url_list ?: "")
                CalbeZaInfoInquiryComponent().saveInAnnotation(it.inAnnotation ?: "")
                CalbeZaInfoInquiryComponent().saveOutAnnotation(it.outAnnotation ?: "")
                CalbeZaInfoInquiryComponent().saveOpenByAppWebViewUrlList(it.url_list_for_open_by_app_webview ?: "")
                CalbeZaInfoInquiryComponent().savePointErrorTextDuringUnavailableConnect(it.pointErrorTextDuringUnavailableConnect ?: "")
                CalbeZaInfoInquiryComponent().saveUrlListForControlCpmPay(it.url_list_for_control_cpm_pay ?: "")
                // Both null and zero fall back to 3, so 0 is saved as 3 while 15 is saved as 15.
                CalbeZaInfoInquiryComponent().saveWafersPingInterval(
                    it.socketPingIntervalSecond.let { socketPingIntervalSecond ->
                        if (socketPingIntervalSecond == null || socketPingIntervalSecond == 0L) {
                            3L
                        } else {
                            socketPingIntervalSecond
                        }
                    }
                )
                // takeIf treats zero and negative values like null, so -1 or 0 is saved as 5.
                CalbeZaInfoInquiryComponent().saveSocketConnectTimeout(it.socketConnectTimeoutSecond?.takeIf { it > 0 } ?: 5L)
                CalbeZaInfoInquiryComponent().saveDomStorageEnable(it.dom_storage_enable_android ?: "")
                CalbeZaInfoInquiryComponent().savePointRedemptionNote(it.point_redemption_note_display ?: "")
                CalbeZaInfoInquiryComponent().saveLowerLimitAmountImpartingPoint(it.lower_limit_amount_imparting_point ?: 0)
            }
        }

        // Set only when getUserFlg is on and userItem exists; its displayBalance is shown later in
        // the agreed branch.
        var calbeZaUserItem: CalbeZaInfoInquiryModel.UserItem? = null

        // The charge button item is sent regardless of request flags, even when it is null.
        displayPurposeChargeEvent.call(this.chargeButtonItem)

        if (requestDefinition.getCampaignFlg) {
            // キャンペーンバナー
            showBanner(this.campaignBannerItem)
        }

        // The alias ID is saved before the calbeZaItem error check, so it is kept even when that
        // check returns early.
        if (requestDefinition.getUserFlg) {
            this.userItem?.let { openUser ->
                openUser.aliasAuId?.let { CalbeZaInfoInquiryComponent().saveAliasAuid(it) }
            }
        }

        // エラーレスポンス時パラメータで表示を切り替え
        this.calbeZaItem?.let { calbeZaItem ->
            if (validateErrorFromCalbeZaItemResponse(calbeZaItem, requestDefinition)) {
                HomeComponent().clearPaymentInfo()
                loadingEvent.call(false)
                isError.set(true)
                // The message sent to the app depends on isSdkAvailable: an update-required
                // message when false, a failed-to-obtain-code message otherwise.
                CalbeZaFacade.sendMessageToApp(if (!isSdkAvailable) CalbeZaFacade.CalbeZaMessage.MSG_REQUIRED_UPDATE_SDK else CalbeZaFacade.CalbeZaMessage.MSG_FAILED_OBTAIN_CODE)
                showBalance(-2147483648L)
                RetryHelper.resetRetry()
                return
            }
        }

        if (requestDefinition.getUserFlg) {
            // OPENユーザー
            this.userItem?.let { openUser ->
                calbeZaUserItem = openUser

                // For the UQ MVNO type the UQ user type is stored; otherwise the openUser field is
                // stored, and only when it is non-null.
                if (MvnoType.UQ_USER.type == openUser.mvnoType) {
                    CalbeZaInfoInquiryComponent().saveUserType(UserType.UQ_USER.type)
                } else {
                    openUser.openUser?.let {
                        CalbeZaInfoInquiryComponent().saveUserType(it)
                    }
                }
                saveUserItem(openUser)
                // userType is parsed as an Int, and null or non-numeric text such as "abc" falls
                // back to the UNDEFINED type.
                CalbeZaInfoInquiryComponent().saveChargeUserType(openUser.userType?.toIntOrNull() ?: UserType.UNDEFINED.type.toInt())
                saveChargeUserItem(openUser)
            }
        }

        // Nothing below runs unless isAgreed() is true.
        if (isAgreed()) {
            // When an agreed-result notification is pending, the UI updates are skipped; the app
            // gets the agree-success message and the SDK is stopped instead.
            if (!HomeComponent().shouldNotifyAgreedResult()) {
                RetryHelper.resetRetry()
                calbeZaUserItem?.let {
                    showBalance(it.displayBalance)
                }

                if (requestDefinition.getGachaBannerFlg) {
                    // The gacha area gets the item only when it has a ticket; a null item or one
                    // without a ticket sends null.
                    if (this.gachaBannerItem?.hasTicket() == true) {
                        showGachaAreaEvent.call(this.gachaBannerItem)
                    } else {
                        showGachaAreaEvent.call(null)
                    }
                }

                if (requestDefinition.getPointFlg) {
                    // The point item is saved whenever present, but shouldShowPoint decides
                    // whether it is also shown.
                    this.pointItem?.let { savePointItem(it) }
                    if (HomeComponent().shouldShowPoint()) {
                        showPoint(this.pointItem)
                    }
                }

                if (requestDefinition.getJbankFlg) {
                    this.jbankItem?.let { saveJbankItem(it) }
                }

                if (requestDefinition.getCreditFlg) {
                    // クレジットカード登録状況の保存
                    this.creditItem?.let {
                        it.creditCardStatus?.let { status ->
                            if (status.isPositiveNumber()) {
                                CalbeZaInfoInquiryComponent().saveCreditCardStatus(status.toInt())
                            }
                        }
                    }
                }

                if (requestDefinition.getQrCodeFlg) {
                    this.onetimeCodeItem?.let { HomeComponent().setPayCodeInfo(it) }
                }

                // Coupon display is gated by HomeComponent rather than by a request flag, and the
                // logical ID and URLs are saved from the same item, which may be null.
                if (HomeComponent().shouldShowCoupon()) {
                    showCouponEvent.call(this.couponSetItem)
                    HomeComponent().saveLogicalCouponId(this.couponSetItem?.logicalCid)
                    HomeComponent().saveCouponUrls(this.couponSetItem)
                }

                // The closing events run only on this fully successful path, and they hide
                // loading, clear the error flag and pass the whole response to the
                // settlement-start event.
                updateBottomMarginEvent.call(null)
                loadingEvent.call(false)
                isError.set(false)
                notificationSettlementStartEvent.call(this)
            } else {
                CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_SUCCEED_AGREE)
                CalbeZaFacade.stopSDK()
                RetryHelper.resetRetry()
            }
        }
    }
}
