/*
 * Keeps user, account, payment and socket settings in memory as fields of the nested CalbeZaTop
 * holder and exposes them through paired save and load methods. Every method reads or writes the
 * one instance held in calbeZaTop. Each save first logs the incoming value with AppLogger.d and
 * then assigns it unchanged, except for two Boolean flags that are saved from text. Each load
 * returns the field directly with no conversion. clearAll puts most fields back to their
 * initializer values and hands the three charge-related strings to clearChargeFinishedUrlList.
 */
package jp.bravovel.calbeza.util.component

import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each save and load only reads or writes a field of the injected CalbeZaTop. Nothing here writes to
 * storage, so values last only as long as that instance. With Koin's inject(), the instance is
 * resolved lazily on first access.
 */
class CalbeZaInfoInquiryComponent : KoinComponent {
    /**
     * Because the delegate is lazy, the component can be constructed before the Koin module that
     * defines CalbeZaTop is loaded, as long as no save, load or clear method runs first. If no
     * definition exists, the Koin failure shows up at that first call rather than at construction.
     */
    private val calbeZaTop: CalbeZaTop by inject()

    /**
     * The reset values here must match the field initializers in CalbeZaTop, so a cleared instance
     * looks like a new one. wafersCode, urlListForControlCpmPayPhase2,
     * lowerLimitAmountImpartingPoint, oneTimeClearDisableForCoupon, isEnableCallFunctionInWebView,
     * domStorageEnable, paymentErrorDisplayIdList, openByAppWebViewUrlList and availableStoreUrl
     * are not reset and keep their values across this call.
     */
    fun clearAll() {
        calbeZaTop.userType = ""
        calbeZaTop.blacklist = ""
        // The socket reconnect settings go back to 10 attempts and 3 seconds rather than 0. A
        // cleared instance therefore still holds the same usable reconnect values as a new one,
        // while payMaxValue drops to 0.
        calbeZaTop.socketReconnectCount = 10
        calbeZaTop.socketReconnectIntervalSecond = 3
        calbeZaTop.payMaxValue = 0
        calbeZaTop.qrCodeCacheEnable = false
        calbeZaTop.inAnnotation = ""
        calbeZaTop.outAnnotation = ""
        calbeZaTop.aliasAuid = ""
        calbeZaTop.pointErrorTextDuringUnavailableConnect = ""
        calbeZaTop.urlListForControlCpmPay = ""
        // -1 is the initializer for every Int and Long status or balance field in this group.
        // After clearAll, a load returns -1, which callers can tell apart from a stored 0.
        calbeZaTop.displayBalance = -1
        calbeZaTop.creditCardContractStatus = -1
        calbeZaTop.displayCashBalance = -1
        calbeZaTop.bookBalance = -1
        calbeZaTop.jbankStatus = -1
        calbeZaTop.convertedYenAmount = -1
        calbeZaTop.pontaLink = -1
        calbeZaTop.chargeUserType = -1
        calbeZaTop.creditCardStatus = -1
        calbeZaTop.userStatusCode = ""
        // The ping interval and connect timeout reset to 3 and 5 seconds, matching the CalbeZaTop
        // initializers.
        calbeZaTop.socketPingIntervalSecond = 3
        calbeZaTop.socketConnectTimeoutSecond = 5
        calbeZaTop.pointRedemptionNote = ""
        // Delegating here keeps the reset of the three charge strings in one place. Whatever
        // clearChargeFinishedUrlList empties is also emptied by clearAll.
        clearChargeFinishedUrlList()
    }

    /**
     * Empties only lawsonExplanation1Display, sevenExplanation1Display and chargeFinishedUrlList,
     * so callers can drop the charge texts without touching balances, statuses or socket settings.
     */
    fun clearChargeFinishedUrlList() {
        calbeZaTop.lawsonExplanation1Display = ""
        calbeZaTop.sevenExplanation1Display = ""
        calbeZaTop.chargeFinishedUrlList = ""
    }

    /**
     * Every save method in this class follows this order: log the value as given, then assign it.
     * No trimming, validation or range check is applied, so any string, including an empty one, is
     * stored as is.
     */
    fun saveLawsonExplanation1Display(value: String) {
        AppLogger.d("saveLawsonExplanation1Display: $value")
        calbeZaTop.lawsonExplanation1Display = value
    }

    fun loadLawsonExplanation1Display(): String {
        return calbeZaTop.lawsonExplanation1Display
    }

    fun saveSevenExplanation1Display(value: String) {
        AppLogger.d("saveSevenExplanation1Display: $value")
        calbeZaTop.sevenExplanation1Display = value
    }

    fun loadSevenExplanation1Display(): String {
        return calbeZaTop.sevenExplanation1Display
    }

    fun saveChargeFinishedUrlList(value: String) {
        AppLogger.d("saveChargeFinishedUrlList: $value")
        calbeZaTop.chargeFinishedUrlList = value
    }

    fun loadChargeFinishedUrlList(): String {
        return calbeZaTop.chargeFinishedUrlList
    }

    /**
     * The field is a Boolean even though its setter takes text; see saveQrCodeCacheEnable for how
     * the text is turned into true or false.
     */
    fun loadQrCodeCacheEnable(): Boolean = calbeZaTop.qrCodeCacheEnable

    fun loadPayMaxValue(): Int = calbeZaTop.payMaxValue

    fun savePayMaxValue(value: Int) {
        AppLogger.d("savePayMaxValue: $value")
        calbeZaTop.payMaxValue = value
    }

    fun loadUserType(): String {
        return calbeZaTop.userType
    }

    fun loadUserStatusCode(): String {
        return calbeZaTop.userStatusCode
    }
    
    fun loadBlacklist(): String {
        return calbeZaTop.blacklist
    }

    fun saveDisplayCashBalance(value: Int) {
        AppLogger.d("saveDisplayCashBalance: $value")
        calbeZaTop.displayCashBalance = value
    }

    fun loadDisplayCashBalance(): Int = calbeZaTop.displayCashBalance

    /**
     * bookBalance is held as a Long, while displayCashBalance is an Int, so the two balances
     * accept different ranges.
     */
    fun saveBookBalance(value: Long) {
        AppLogger.d("saveBookBalance: $value")
        calbeZaTop.bookBalance = value
    }

    fun loadBookBalance(): Long = calbeZaTop.bookBalance

    fun loadPontaLink(): Int = calbeZaTop.pontaLink

    fun saveCreditCardContractStatus(value: Int) {
        AppLogger.d("saveCreditCardContractStatus: $value")
        calbeZaTop.creditCardContractStatus = value
    }

    fun loadCreditCardContractStatus(): Int = calbeZaTop.creditCardContractStatus

    fun saveJbankStatus(value: Int) {
        AppLogger.d("saveJbankStatus: $value")
        calbeZaTop.jbankStatus = value
    }

    fun loadJbankStatus(): Int = calbeZaTop.jbankStatus

    fun savePontaLink(value: Int) {
        AppLogger.d("savePontaLink: $value")
        calbeZaTop.pontaLink = value
    }

    /**
     * The two URL lists are separate fields. clearAll empties urlListForControlCpmPay but leaves
     * the Phase2 list in place.
     */
    fun loadUrlListForControlCpmPay(): String = calbeZaTop.urlListForControlCpmPay
    fun loadUrlListForControlCpmPayPhase2(): String = calbeZaTop.urlListForControlCpmPayPhase2

    fun saveUrlListForControlCpmPay(value: String) {
        AppLogger.d("saveUrlListForControlCpmPay: $value")
        calbeZaTop.urlListForControlCpmPay = value
    }

    fun saveUrlListForControlCpmPayPhase2(value: String) {
        AppLogger.d("saveUrlListForControlCpmPayPhase2: $value")
        calbeZaTop.urlListForControlCpmPayPhase2 = value
    }

    fun savePointErrorTextDuringUnavailableConnect(value: String) {
        AppLogger.d("pointErrorTextDuringUnavailableConnect: $value")
        calbeZaTop.pointErrorTextDuringUnavailableConnect = value
    }

    /**
     * The field starts at true and clearAll does not reset it. Once it is saved as false, it stays
     * false for the life of this instance.
     */
    fun isEnableCallFunctionInWebView(): Boolean = calbeZaTop.isEnableCallFunctionInWebView

    fun loadLowerLimitAmountImpartingPoint(): Int = calbeZaTop.lowerLimitAmountImpartingPoint

    fun saveLowerLimitAmountImpartingPoint(value: Int) {
        AppLogger.d("saveLowerLimitAmountImpartingPoint: $value")
        calbeZaTop.lowerLimitAmountImpartingPoint = value
    }

    fun loadAliasAuid(): String {
        return calbeZaTop.aliasAuid
    }

    fun saveAliasAuid(value: String) {
        AppLogger.d("saved aliasAuid: $value")
        calbeZaTop.aliasAuid = value
    }

    fun saveUserType(value: String) {
        AppLogger.d("saved userType: $value")
        calbeZaTop.userType = value
    }

    fun saveBlacklist(value: String) {
        AppLogger.d("saved blacklist: $value")
        calbeZaTop.blacklist = value
    }

    fun saveWafersCode(value: String) {
        AppLogger.d("saved saveWafersCode: $value")
        calbeZaTop.wafersCode = value
    }

    fun loadWafersCode(): String {
        return calbeZaTop.wafersCode
    }

    fun saveSocketReconnectCount(value: Int) {
        AppLogger.d("saved wafersRetryCount: $value")
        calbeZaTop.socketReconnectCount = value
    }

    fun loadSocketReconnectCount(): Int = calbeZaTop.socketReconnectCount

    fun saveSocketReconnectIntervalSecond(value: Long) {
        AppLogger.d("saved wafersRetryInterval: $value")
        calbeZaTop.socketReconnectIntervalSecond = value
    }

    fun loadSocketReconnectIntervalSecond(): Long = calbeZaTop.socketReconnectIntervalSecond

    fun loadChargeUserType(): Int = calbeZaTop.chargeUserType

    fun loadCreditCardStatus(): Int = calbeZaTop.creditCardStatus

    /**
     * The DOM storage setting is kept as raw text, not converted to a Boolean, so callers get back
     * exactly the string that was saved.
     */
    fun loadDomStorageEnable(): String = calbeZaTop.domStorageEnable

    fun saveDomStorageEnable(value: String) {
        AppLogger.d("saved DomStorageEnable: $value")
        calbeZaTop.domStorageEnable = value
    }

    fun loadSocketConnectTimeout(): Long = calbeZaTop.socketConnectTimeoutSecond

    fun saveSocketConnectTimeout(value: Long) {
        AppLogger.d("saved SocketConnectTimeoutSecond: $value")
        calbeZaTop.socketConnectTimeoutSecond = value
    }

    fun loadInAnnotation(): String = calbeZaTop.inAnnotation

    fun loadOutAnnotation(): String = calbeZaTop.outAnnotation

    fun loadOneTimeClearDisableForCoupon(): Boolean = calbeZaTop.oneTimeClearDisableForCoupon

    fun loadPointRedemptionNote(): String = calbeZaTop.pointRedemptionNote

    fun loadOpenByAppWebViewUrlList(): String = calbeZaTop.openByAppWebViewUrlList

    fun loadConvertedYenAmount(): Long = calbeZaTop.convertedYenAmount

    fun saveConvertedYenAmount(value: Long) {
        AppLogger.d("saveConvertedYenAmount: $value")
        calbeZaTop.convertedYenAmount = value
    }

    /**
     * Returns null until saveAvailableStoreUrl is called. clearAll does not touch this field, so
     * once set it never returns to null through this class.
     */
    fun loadAvailableStoreUrl(): String? = calbeZaTop.availableStoreUrl

    fun saveAvailableStoreUrl(value: String) {
        AppLogger.d("saveAvailableStoreUrl: $value")
        calbeZaTop.availableStoreUrl = value
    }

    fun saveIsEnableCallFunctionInWebView(value: Boolean) {
        AppLogger.d("saveIsEnableCallFunctionInWebView: $value")
        calbeZaTop.isEnableCallFunctionInWebView = value
    }

    /**
     * Reads paymentErrorDisplayIdList, which is null until saveCouponErrorHideCodeListOnSettlement
     * is called and is not reset by clearAll.
     */
    fun loadCouponErrorHideCodeListOnSettlement(): String? = calbeZaTop.paymentErrorDisplayIdList

    fun savePointRedemptionNote(value: String) {
        AppLogger.d("savePointRedemptionNote: $value")
        calbeZaTop.pointRedemptionNote = value
    }

    fun saveOutAnnotation(value: String) {
        AppLogger.d("saveOutAnnotation: $value")
        calbeZaTop.outAnnotation = value
    }

    fun saveInAnnotation(value: String) {
        AppLogger.d("saveInAnnotation: $value")
        calbeZaTop.inAnnotation = value
    }

    fun saveUserStatusCode(value: String) {
        AppLogger.d("saveUserStatusCode: $value")
        calbeZaTop.userStatusCode = value
    }

    fun saveCreditCardStatus(value: Int) {
        AppLogger.d("saveCreditCardStatus: $value")
        calbeZaTop.creditCardStatus = value
    }

    fun saveWafersPingInterval(value: Long) {
        AppLogger.d("saveWafersPingInterval: $value")
        calbeZaTop.socketPingIntervalSecond = value
    }

    fun loadWafersPingInterval(): Long = calbeZaTop.socketPingIntervalSecond

    fun saveChargeUserType(value: Int) {
        AppLogger.d("saveChargeUserType: $value")
        calbeZaTop.chargeUserType = value
    }

    /**
     * The comparison is exact, case-sensitive String equality against TEXT_VALUE_ON. For example,
     * "ON" stores true, while "on", " ON", "OFF" and "" all store false.
     */
    fun saveQrCodeCacheEnable(value: String) {
        AppLogger.d("saveQrCodeCacheEnable: $value")
        calbeZaTop.qrCodeCacheEnable = value == TEXT_VALUE_ON
    }

    fun saveCouponErrorHideCodeListOnSettlement(value: String) {
        AppLogger.d("saveCouponErrorHideCodeListOnSettlement: $value")
        calbeZaTop.paymentErrorDisplayIdList = value
    }

    fun saveOpenByAppWebViewUrlList(value: String) {
        AppLogger.d("saveOpenByAppWebViewUrlList: $value")
        calbeZaTop.openByAppWebViewUrlList = value
    }

    /**
     * Uses the same exact match as saveQrCodeCacheEnable, so only "ON" yields true. Unlike the QR
     * flag, this one is left as it is by clearAll.
     */
    fun saveOneTimeClearDisableForCoupon(value: String) {
        AppLogger.d("saveOneTimeClearDisableForCoupon: $value")
        calbeZaTop.oneTimeClearDisableForCoupon = value == TEXT_VALUE_ON
    }

    /**
     * Each var's initializer is the value a new instance starts with. clearAll writes these same
     * literals back, so changing an initializer means changing the matching clearAll line as well.
     * The class is internal, so code outside the module reaches these values only through the
     * component's methods.
     */
    internal class CalbeZaTop {
        /** ユーザータイプ */
        var userType: String = ""
        /** ブラックリスト */
        var blacklist: String = ""
        /** WAFERSコード */
        var wafersCode: String = ""
        /** WAFER再接続回数 */
        var socketReconnectCount: Int = 10
        /** WAFER再接続間隔(秒) */
        var socketReconnectIntervalSecond: Long = 3
        /** 決済限度額 */
        var payMaxValue: Int = 0
        /** QRコードキャッシュ使用のON/OFF */
        var qrCodeCacheEnable: Boolean = false
        /** aliasAuid */
        var aliasAuid: String = ""
        /** 接続不可時のポイントエラーテキスト */
        var pointErrorTextDuringUnavailableConnect: String = ""
        /** CPM決済を制御するURLリスト */
        var urlListForControlCpmPay: String = ""
        /** CPM決済を制御するURLリスト(Phase2) */
        var urlListForControlCpmPayPhase2: String = ""
        /** displayBalance(int型) */
        var displayBalance: Int = -1
        /** クレジットカード契約状況(int型) */
        var creditCardContractStatus: Int = -1
        /** displayCashBalance(int型) */
        var displayCashBalance: Int = -1
        /** bookBalance(long型) */
        var bookBalance: Long = -1
        /** JBANKステータス(int型) */
        var jbankStatus: Int = -1
        /** JPY転換後金額(long型) */
        var convertedYenAmount: Long = -1
        /** PontaLink状況(int型) */
        var pontaLink: Int = -1
        /** chargeUserType(int型) */
        var chargeUserType: Int = -1
        /** クレジットカードステータス */
        var creditCardStatus: Int = -1

        /** ソケットPing間隔(秒) */
        var socketPingIntervalSecond: Long = 3
        /** ソケット接続タイムアウト(秒) */
        var socketConnectTimeoutSecond: Long = 5
        /** ユーザーステータスコード */
        var userStatusCode: String = ""
        /** ポイント付与の下限金額 */
        var lowerLimitAmountImpartingPoint: Int = 0
        /** クーポンのワンタイムクリア無効化フラグ */
        var oneTimeClearDisableForCoupon: Boolean = false
        /** ポイント利用に関する注記 */
        var pointRedemptionNote: String = ""
        /** WebViewからの関数呼び出しを許可するか */
        var isEnableCallFunctionInWebView: Boolean = true
        /** アプリの画面WebViewにおけるDOM storageの有効化 */
        var domStorageEnable: String = ""
        /** ローソン向け説明1の表示内容 */
        var lawsonExplanation1Display: String = ""
        /** セブン向け説明1の表示内容 */
        var sevenExplanation1Display: String = ""
        /** チャージ完了判定用のURLリスト */
        var chargeFinishedUrlList: String = ""
        /** 入側アノテーション */
        var inAnnotation: String = ""
        /** 出側アノテーション */
        var outAnnotation: String = ""
        /** 決済エラー表示IDリスト */
        var paymentErrorDisplayIdList: String? = null
        /** アプリ内WebViewで開くURLリスト */
        var openByAppWebViewUrlList: String = ""
        /** 利用可能店舗URL */
        var availableStoreUrl: String? = null
    }

    /**
     * TEXT_VALUE_ON is the only text that saveQrCodeCacheEnable and
     * saveOneTimeClearDisableForCoupon treat as true.
     */
    companion object {
        /** ONを表す文字列値 */
        const val TEXT_VALUE_ON                    = "ON"
        /** リンク区切り文字 */
        const val LINK_SEPARATOR = "$"
    }
}
