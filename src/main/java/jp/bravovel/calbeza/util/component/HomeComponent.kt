/*
 * Keeps the home screen's state in one Koin-injected Home holder and exposes it through load,
 * save, clear and should methods, so callers never touch Home directly. Home mixes plain in-memory
 * fields with fields delegated to SharedPreferences through the boolean, int and long extensions.
 * Only the in-memory fields are reset by clearOnMemory. The pay code, logical coupon ID and coupon
 * URLs live in a PaymentInfoCacheHelper that Home owns and that clearOnMemory swaps for a fresh
 * instance. The should methods derive display and flow decisions from the stored options and
 * flags.
 */
package jp.bravovel.calbeza.util.component

import android.content.SharedPreferences

import logging.AppLogger

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.ui.home.CalbeZaFragment.PayCdType
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.extension.boolean
import jp.bravovel.calbeza.util.extension.int
import jp.bravovel.calbeza.util.extension.long
import jp.bravovel.calbeza.util.extension.removeAllQueryParameters
import jp.bravovel.calbeza.util.extension.toUri
import jp.bravovel.calbeza.util.helper.PaymentInfoCacheHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeComponent : KoinComponent {

    /**
     * Resolved lazily by Koin on first use. This component keeps no state of its own, so every
     * read and write goes through this Home.
     */
    private val home: Home by inject()

    fun clearLogicalCouponId() {
        AppLogger.d("clearLogicalCouponId")
        home.paymentInfo.clearLogicalCouponId()
    }

    /**
     * Resets only session fields. The SharedPreferences-backed fields, payType, isTransitionForMpm
     * and the two skip flags keep their values. The options written here match Home's initial
     * options, so the first screen is HOME again afterwards.
     */
    fun clearOnMemory() {
        AppLogger.d("clearOnMemory")
        home.selectedTab = null
        home.isReloadable = true
        // Replacing the helper instead of calling clear drops the pay code, logical coupon ID and
        // coupon URLs together.
        home.paymentInfo = PaymentInfoCacheHelper()
        home.options = CalbeZaFacade.CalbeZaOptions(
            false,
            CalbeZaFacade.PayMode.ONETIME,
            CalbeZaFacade.BrightnessPolicy.SWITCH_BY_USER_ACTION,
            true,
            true,
            true,
            CalbeZaFacade.Screen.HOME
        )
        home.isCalledStartCalbeZaForChargeTutorial = false
        home.isDisplayedChargeOnSession = false
    }

    fun clearPayCode() {
        home.paymentInfo.clearPayCode()
    }

    fun clearPaymentInfo() {
        home.paymentInfo.clear()
    }

    fun getLogicalCouponId(): String? = home.paymentInfo.getLogicalCouponId()
    fun getPayCodeInfo(): PaymentInfoCacheHelper.PayCodeInfo? = home.paymentInfo.getPayCodeInfo()
    fun getRemainingTime(): Int = home.paymentInfo.getRemainingTime()
    /**
     * True only when the cached logical coupon ID equals this exact literal. A null ID gives
     * false.
     */
    fun isApplyCoupon(): Boolean = getLogicalCouponId() == "90000000000000000000"

    // True when targetUrl starts with one of the cached coupon URLs, compared without their query parameters.
    fun isCouponUrl(targetUrl: String?): Boolean {
        val urls = listOf(
            home.paymentInfo.getCouponListUrl(),
            home.paymentInfo.getMyCouponUrl(),
            home.paymentInfo.getCouponDetailUrl()
        )
        return if (urls.isNotEmpty()) {
            urls.any {
                // A cached URL for which toUri yields null counts as no match. For example, a
                // cached ".../list?page=1" is compared as ".../list", so a target of
                // ".../list/item" matches.
                val url = it.toUri()?.removeAllQueryParameters()?.toString() ?: return@any false
                targetUrl?.startsWith(url) == true
            }
        } else {
            false
        }
    }
    fun loadCouponDetailUrl(): String? = home.paymentInfo.getCouponDetailUrl()
    fun loadCouponListUrl(): String? = home.paymentInfo.getCouponListUrl()
    fun loadIsDisplayedChargeOnSession() = home.isDisplayedChargeOnSession
    fun loadIsHideBalance() = home.isHideBalance
    fun loadIsReloadable() = home.isReloadable
    fun loadIsShowPointBadge() = home.isShowPointBadge
    fun loadIsTransitionForMpm() = home.isTransitionForMpm
    fun loadLastBalance() = home.lastBalance
    fun loadLastPoint() = home.lastPoint
    fun loadOptions(): CalbeZaFacade.CalbeZaOptions = home.options
    /**
     * savePayType stores the type's id string, and valueOfCode turns it back into a CalbeZaType
     * here.
     */
    fun loadPayType(): CalbeZaFacade.CalbeZaType = CalbeZaFacade.CalbeZaType.valueOfCode(home.payType)
    fun loadSelectedTab(): PayCdType? = home.selectedTab
    fun loadShouldCheckAutoCharge(): Boolean = home.shouldCheckAutoCharge
    fun loadShouldSkipShowCpmBalance() = home.isShouldSkipShowCpmBalance
    fun loadShouldSkipShowCpmPoint() = home.isShouldSkipShowCpmPoint
    /**
     * A null item leaves the cached URLs untouched. A null URL inside the item overwrites the
     * cached one with an empty string.
     */
    fun saveCouponUrls(couponSetItem: CalbeZaInfoInquiryModel.CouponSetItem?) {
        couponSetItem?.let {
            home.paymentInfo.setCouponListUrl(it.couponListUrl ?: "")
            home.paymentInfo.setMyCouponUrl(it.myCouponUrl ?: "")
            home.paymentInfo.setCouponDetailUrl(it.couponDetailUrl ?: "")
        }
    }
    fun saveIsCalledStartCalbeZaForChargeTutorial(isCalled: Boolean) {
        AppLogger.d("saveIsCalledStartCalbeZaForChargeTutorial: $isCalled")
        home.isCalledStartCalbeZaForChargeTutorial = isCalled
    }
    fun saveIsDisplayedChargeOnSession(isDisplayed: Boolean) {
        AppLogger.d("saveIsDisplayedChargeOnSession: $isDisplayed")
        home.isDisplayedChargeOnSession = isDisplayed
    }
    fun saveIsHideBalance(isShowBalance: Boolean) {
        AppLogger.d("saveIsHideBalance: $isShowBalance")
        home.isHideBalance = isShowBalance
    }
    fun saveIsReloadable(isReloadable: Boolean) {
        AppLogger.d("saveIsReloadable: $isReloadable")
        home.isReloadable = isReloadable
    }
    fun saveIsShowPointBadge(isShowPointBadge: Boolean) {
        home.isShowPointBadge = isShowPointBadge
    }
    fun saveIsShownChargeTutorial(isShown: Boolean) {
        AppLogger.d("saveIsShownChargeTutorial: $isShown")
        home.isShownChargeTutorial = isShown
    }
    /**
     * lastBalance and lastPoint are backed by SharedPreferences, so the saved values outlive
     * clearOnMemory and app restarts.
     */
    fun saveLastBalance(balance: Int) {
        home.lastBalance = balance
    }

    fun saveLastPoint(point: Long) {
        home.lastPoint = point
    }

    /**
     * A null ID is ignored and does not clear the cached one. Use clearLogicalCouponId to remove
     * it.
     */
    fun saveLogicalCouponId(logicalCid: String?) {
        AppLogger.d("saveLogicalCouponId: $logicalCid")
        logicalCid?.let { home.paymentInfo.setLogicalCouponId(it) }
    }

    fun saveOptions(option: CalbeZaFacade.CalbeZaOptions) {
        home.options = option
    }

    fun savePayType(payType: CalbeZaFacade.CalbeZaType) {
        home.payType = payType.id
    }

    fun saveSelectedTab(payCdType: PayCdType) {
        AppLogger.d("saveSelectedTab: $payCdType")
        home.selectedTab = payCdType
    }

    fun saveShouldCheckAutoCharge(shouldCheckAutoCharge: Boolean) {
        AppLogger.d("saveShouldCheckAutoCharge: $shouldCheckAutoCharge")
        home.shouldCheckAutoCharge = shouldCheckAutoCharge
    }

    fun saveShouldSkipShowCpmBalance(shouldSkip: Boolean) {
        AppLogger.d("saveShouldSkipShowCpmBalance: $shouldSkip")
        home.isShouldSkipShowCpmBalance = shouldSkip
    }

    fun saveShouldSkipShowCpmPoint(shouldSkip: Boolean) {
        AppLogger.d("saveShouldSkipShowCpmPoint: $shouldSkip")
        home.isShouldSkipShowCpmPoint = shouldSkip
    }

    fun setPayCodeInfo(quiche: CalbeZaInfoInquiryModel.OnetimeCodeItem) {
        home.paymentInfo.setPayCodeInfo(quiche)
    }

    /**
     * With the default options, whose first screen is HOME, this stays false until saveOptions
     * stores options that start at TERMS.
     */
    fun shouldNotifyAgreedResult(): Boolean {
        return home.options.firstScreen == CalbeZaFacade.Screen.TERMS
    }

    /**
     * isShownChargeTutorial is persisted, so the tutorial appears at most once across restarts.
     * isCalledStartCalbeZaForChargeTutorial is per session.
     */
    fun shouldShowChargeTutorial(): Boolean {
        return !home.isShownChargeTutorial && home.isCalledStartCalbeZaForChargeTutorial
    }

    fun shouldShowCoupon() = home.options.isDisplayCoupon
    fun shouldShowPaymentHistory() = home.options.isDisplayPaymentHistory
    fun shouldShowPoint() = home.options.isDisplayPoint
    fun shouldShowQRCode() = home.options.isDisplayQrCode
    /**
     * The default argument reads home.selectedTab at call time. Nothing changes when the tab is
     * null or not SCAN. For example, on SCAN with isMpmReloadable false, isTransitionForMpm
     * becomes true and isReloadable becomes false; passing true gives the reverse.
     */
    fun updateMpmReloadableStateIfNeeded(
        selectedTabState: PayCdType? = home.selectedTab,
        isMpmReloadable: Boolean,
    ) {
        AppLogger.d("updateMpmReloadableState: selectedTabState_$selectedTabState isMpmReloadable_$isMpmReloadable")
        if (selectedTabState == null) return
        if (selectedTabState == PayCdType.SCAN) {
            home.isTransitionForMpm = !isMpmReloadable
            home.isReloadable = isMpmReloadable
        }
    }

    /**
     * Fields with plain initializers live only as long as this instance. The delegated fields are
     * read from and written to the given SharedPreferences through the extension delegates.
     */
    class Home(sharedPreferences: SharedPreferences) {
        var paymentInfo: PaymentInfoCacheHelper = PaymentInfoCacheHelper()
        var payType: String = CalbeZaFacade.CalbeZaType.TYPE_CPM.id
        var options: CalbeZaFacade.CalbeZaOptions = CalbeZaFacade.CalbeZaOptions(
            false,
            CalbeZaFacade.PayMode.ONETIME,
            CalbeZaFacade.BrightnessPolicy.SWITCH_BY_USER_ACTION,
            true,
            true,
            true,
            CalbeZaFacade.Screen.HOME
        )
        var selectedTab: PayCdType? = null
        var isReloadable = true
        var isTransitionForMpm = false
        var isShouldSkipShowCpmBalance = false
        var isShouldSkipShowCpmPoint = false
        /**
         * Defaults to true, so loadShouldCheckAutoCharge returns true until false has been saved.
         */
        var shouldCheckAutoCharge: Boolean by sharedPreferences.boolean(true)
        var isHideBalance: Boolean by sharedPreferences.boolean()
        var isDisplayedChargeOnSession: Boolean = false
        var isShownChargeTutorial: Boolean by sharedPreferences.boolean()
        /**
         * Set only by saveIsCalledStartCalbeZaForChargeTutorial and reset by clearOnMemory.
         * shouldShowChargeTutorial needs it to be true.
         */
        var isCalledStartCalbeZaForChargeTutorial: Boolean = false
        var isShowPointBadge: Boolean by sharedPreferences.boolean(false)
        var lastBalance: Int by sharedPreferences.int()
        var lastPoint: Long by sharedPreferences.long()
    }
}
