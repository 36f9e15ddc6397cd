/*
 * Holds one inquiry response as a required code section plus optional nested sections, and turns
 * it into a CalbeZaInfoInquiryModel through toModel. Private computed properties read codeisyif,
 * userif and sdkcontrolif, so toModel can fold those status checks into plain values. Each nested
 * section maps field by field into a matching model item. Some raw fields, such as the per-section
 * httpResCd and resultCd, are dropped on the way. CouponSetIf alone turns its codes into a
 * CouponSetStatus before the mapping.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import android.text.TextUtils
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.data.source.remote.api.enum_.PrepaidCardType
import jp.bravovel.calbeza.data.source.remote.api.enum_.UserType

/**
 * This is the parsed inquiry response. Only createDate and codeisyif are required, and every other
 * section may be absent. toModel maps an absent section to a null item, except for calbeZaItem.
 */
data class CalbeZaInfoInquiryResponse (
    val createDate : String,
    val codeisyif : Codeisyif,
    val userif: Userif?,
    val calbeZaInfoif : CalbeZaInfoif? = null,
    val quicheif : Quicheif? = null,
    val campaignbannerif : Campaignbannerif? = null,
    val infoif: Infoif? = null,
    val monochromeif : Monochromeif? = null,
    val appcontrolif : Appcontrolif? = null,
    val sdkcontrolif: Sdkcontrolif? = null,
    val chargebuttonif: ChargeButtonif? = null,
    val creditif: CreditIf? = null,
    val pointif: PointIf? = null,
    val jbankif: JbankIf? = null,
    val couponUrl: CouponUrl? = null,
    val couponSetif: CouponSetIf? = null,
    val gachaBannerif: GachaBannerif? = null,
) {

    /**
     * Per-user section. toModel copies every field except httpResCd and resultCd into UserItem. It
     * also uses the two checks below to fill isOpenUser and isPrepaidCardStatus on the model.
     */
    data class Userif(
        val userStatus : String?,
        val httpResCd: Int?,
        val resultCd: String?,
        val aliasAuId: String?,
        val prepaidCardStatus: String?,
        val qrPrepaidCardStatus: Int?,
        val openUser: String?,
        val creditCardStatus: String?,
        val creditCardContractStatus: String?,
        val mvnoType: String?,
        val displayBalance: Long?,
        val displayCashBalance: Long?,
        val wmMgNumber: String?,
        val wmMg3Pin: String?,
        val userStatusCode: String?,
        val userType: String?,
    ) {
        /**
         * Compares openUser with the enum constant's name rather than a property, so the server
         * string must equal that name exactly, case included. A null openUser gives false.
         */
        fun isOpenUser(): Boolean {
            return openUser == UserType.OPEN_USER.name
        }

        /**
         * True only when prepaidCardStatus equals the state string of PrepaidCardType.NOT_OWNED. A
         * null or any other value gives false.
         */
        fun isPrepaidCardStatus(): Boolean {
            return prepaidCardStatus == PrepaidCardType.NOT_OWNED.state
        }
    }

    /**
     * Copied field by field into CalbeZaItem. When this section is absent, toModel still builds
     * that item with every field null.
     */
    data class CalbeZaInfoif(
        val displayFlg: String?,
        val errMessage: String?,
        val fallbackUrl: String?,
        val iconMessage: String?,
        val schemaUrl: String?,
        val chargeViewInfo: String?
    )

    /**
     * Only the four code fields reach OnetimeCodeItem. httpResCd and resultCd are not read
     * anywhere in this type's mapping.
     */
    data class Quicheif(
        val httpResCd: Int?,
        val resultCd: String?,
        val onetmBarCd: String?,
        val onetmQrCd: String?,
        val paySerNo: String?,
        val wafersCode: String?,
    )

    /**
     * A null list and an absent section both give a null campaignBannerItem. An empty list gives
     * an item wrapping an empty list, so callers may see either form.
     */
    data class Campaignbannerif(
        val campaignbanner: List<Campaignbanner>?,
    ) {
        data class Campaignbanner(
            val campaignbanner_id: String?,
            val campaignbanner_out_url: String?,
            val campaignbanner_img: String?,
        )
    }

    data class Infoif (
        val info_id : String
    ) {
        /**
         * TextUtils.isEmpty treats null and "" alike, so both give false here. toModel does not
         * call this check and copies info_id unchanged.
         */
        fun isInfoAvailable(): Boolean {
            return !TextUtils.isEmpty(info_id)
        }
    }

    /**
     * A null blacklist gives a null blackListItem. Otherwise each entry becomes one BlackList
     * whose url may itself be null.
     */
    data class Monochromeif (
       val blacklist : List<BlackList>?
    ) {
        data class BlackList(val black_url : String?)
    }

    /**
     * Only the text object is mapped, so a section that is present but has a null text still
     * yields a null appControlInfo.
     */
    data class Appcontrolif (
         val text : AppControlItem?
    ){
        /**
         * Names follow the response keys. toModel does not copy payTermsCode or prepaidTermsCode.
         * It renames point_flow_restriction_text to pointErrorTextDuringUnavailableConnect.
         * lower_limit_amount_imparting_point is the one field it explicitly converts.
         */
        data class AppControlItem (
            val payTermsCode : String?, // toModel では使わない
            val prepaidTermsCode : String?,
            val socket_reconnect_count : Int ?,
            val socket_reconnect_interval_second : Long ?,
            val paymaxvalue : Int ?,
            val qrcode_all_cache_enabled : String ?,
            val lawson_explanation1_display : String?,
            val seven_explanation1_display : String?,
            val charge_finished_url_list : String?,
            val inAnnotation : String?,
            val outAnnotation : String? ,
            val point_flow_restriction_text :  String?,
            val url_list_for_control_cpm_pay  :  String?,
            var socket_ping_interval_second : Long?,
            val socket_connect_timeout_second : Long?,
            val point_redemption_note_display :  String?,
            val url_list_for_control_cpm_pay_phase2: String?,
            val onetime_clear_disable_for_coupon: String?,
            val url_list_for_open_by_app_webview: String?,
            val payment_error_display_id_list: String?,
            val disable_call_function_in_webview: String?,
            val available_store_url: String?,
            val dom_storage_enable_android: String?,
            val lower_limit_amount_imparting_point: String?
        )
    }

    data class Sdkcontrolif(
        val sdkAvailability: Int?
    ) {
        /**
         * Only the exact value 1 counts. For example, null, 0 or 2 all give false.
         */
        fun isSdkAvailable(): Boolean {
            return sdkAvailability?.let {
                it == 1
            } ?: false
        }
    }
    /**
     * Copied unchanged into ChargeButtonItem. creditif below is handled the same way with its
     * single status field.
     */
    data class ChargeButtonif (
        val buttonText: String?,
        val buttonColor: String?,
        val url: String?,
        val img: String?
    )

    data class CreditIf(
        val creditCardStatus: String?
    )

    /**
     * toBeInvalidPointInfo defaults to null, yet toModel always builds a ToBeInvalidPointInfo in
     * the model. When the nested object is missing, all five of its fields are simply null.
     */
    data class PointIf(
        val convertedYenAmount: String?,
        val pointStatus: String?,
        val useableCmnPoint: String?,
        val useableAuIdPoint: String?,
        val useablePontaPoint: String?,
        val useablePointTotal: String?,
        val toBeInvalidPointInfo: ToBeInvalidPointInfo? = null,
        val tempObtnPoint: String?,
        val pointUseable: String?,
        val pontaLink: String?,
    ) {
        // 消失予定ポイント部分
        data class ToBeInvalidPointInfo(
            val toBeInvalidCmnPoint: String?,
            val toBeInvalidAuIdPoint: String?,
            val toBeInvalidPontaPoint: String?,
            val toBeInvalidPointTotal: String?,
            val toBeInvalidDate: String?
        )
    }

    /**
     * toModel drops httpResCd and resultCd and copies the rest. Balances stay as strings and are
     * not parsed here.
     */
    data class JbankIf (
        val httpResCd: Int?,
        val resultCd: String?,
        val jbankStatus: String?,
        val accountNo: String?,
        val bankNo: String?,
        val branchNo: String?,
        val branchName: String?,
        val kanjiName: String?,
        val doubleByteKanaName: String?,
        val bookBalance: String?,
        val totalTDBal: String?,
        val totalSDBal: String?,
        val availableALLBalanceLcy: String?,
        val totalALLTDBalLcy: String?,
        val totalALLSDBalLcy: String?,
        val totalAvailableBalanceLcy: String?,
    )

    /**
     * Used only as the base of couponSetItem. When this section is absent, couponSetItem is null
     * even if couponSetif is present, and that coupon data does not reach the model.
     */
    data class CouponUrl(
        val couponListUrl: String?,
        val myCouponUrl: String?,
        val couponDetailUrl: String?
    )

    /**
     * httpResCd is a String here, unlike the Int in the other sections. The private checks below
     * therefore compare text, and their results combine in getCouponSetStatus.
     */
    data class CouponSetIf(
        val httpResCd: String?,
        val resultCd: String?,
        val logicalCid: String?,
        val totalSetCouponsCount: String?,
        val coupons: List<Coupon>?
    ) {
        /**
         * Unlike the other nested types, every field here is non-null. toModel copies them one to
         * one into the model's Coupon.
         */
        data class Coupon(
            val cid: String,
            val cname: String,
            val logo: String,
            val lowerLimit: String,
        )

        // 結果のステータス判定
        fun getCouponSetStatus(): CouponSetStatus? {
            /**
             * Branches are checked in order and the first match wins. Trace: the OK code text with
             * resultCd "35004" gives NO_COUPON before the empty-coupons test could give
             * ERROR_COMMON. httpResCd "503" with any resultCd gives ERROR_MAINTENANCE, since the
             * no-coupon branch needs the OK code. A null httpResCd matches neither and gives
             * ERROR_COMMON. Only the OK code, resultCd "00000", a non-empty logicalCid and at
             * least one coupon reach else, which returns null.
             */
            return when {
                isNoCoupon() -> CouponSetStatus.NO_COUPON
                isMaintenance() -> CouponSetStatus.ERROR_MAINTENANCE
                !isHttpResponseOk() ||
                    !isResultCodeSuccess() ||
                    logicalCid.isNullOrEmpty() ||
                    coupons.isNullOrEmpty() -> CouponSetStatus.ERROR_COMMON
                else -> null
            }
        }

        /**
         * HttpStatusCode.OK.code is converted to its string form so it can be compared with the
         * String httpResCd. A null httpResCd never matches.
         */
        private fun isHttpResponseOk(): Boolean {
            return httpResCd == HttpStatusCode.OK.code.toString()
        }

        /**
         * Plain string equality with the companion value. A padded string such as " 503" or a null
         * does not count as maintenance.
         */
        private fun isMaintenance(): Boolean {
            return httpResCd == HTTP_STATUS_MAINTENANCE
        }

        /**
         * Only the exact text "00000" counts. A null or any other code, including "35004", is not
         * success.
         */
        private fun isResultCodeSuccess(): Boolean {
            return resultCd == ResultCodeType.SUCCESS.code
        }
        /**
         * 該当CIDのクーポンが1つも存在しない
         */
        private fun isNoCoupon(): Boolean {
            // Needs the OK HTTP code as well. "35004" with any other code falls through, ending in
            // ERROR_COMMON unless httpResCd is "503".
            return isHttpResponseOk() && resultCd == ResultCodeType.NO_COUPON.code
        }

        companion object {
            /**
             * Compared as text against httpResCd in isMaintenance.
             */
            private var HTTP_STATUS_MAINTENANCE = "503"

            /**
             * The values getCouponSetStatus can return. There is no success constant, because
             * success is reported as null.
             */
            enum class CouponSetStatus {
                NO_COUPON,
                ERROR_COMMON,
                ERROR_MAINTENANCE,
                ;
            }
        }

        /**
         * The two result codes this section tells apart. Any other resultCd with the OK HTTP code
         * ends in ERROR_COMMON.
         */
        enum class ResultCodeType(val code: String) {
            SUCCESS("00000"),
            NO_COUPON("35004"),
        }
    }

    /**
     * A section that is present but has a null gacha still yields a null gachaBannerItem.
     */
    data class GachaBannerif(
        val gacha: Gacha?
    ) {
        data class Gacha (
            val textColor: String?,
            val bgColor: String?,
            val borderColor: String?,
            val title: String?,
            val text: String?,
            val ticketCount: String?,
            val img: String?,
            val url: String?,
        )
    }

    /**
     * Read from codeisyif on every access. Together with isHttpResponseSuccess it fills MagiItem,
     * which toModel always builds because codeisyif is required.
     */
    private val magiState: MagiState
        get() = codeisyif.magiState

    private val isHttpResponseSuccess: Boolean
        get() = codeisyif.isHttpResponseOk()

    /**
     * Yields null rather than false when userif is absent. isPrepaidCardStatus below behaves the
     * same way.
     */
    private val isOpenUser: Boolean?
        get() = userif?.isOpenUser()

    private val isPrepaidCardStatus: Boolean?
        get() = userif?.isPrepaidCardStatus()

    /**
     * Unlike the user flags, a missing sdkcontrolif collapses to false, so the value passed to the
     * model is never null.
     */
    private val isSdkAvailable: Boolean
        get() = sdkcontrolif?.isSdkAvailable() ?: false

    /**
     * Builds the whole model in one expression. isManipulationResult is passed through unchanged
     * as isManipulationResultSuccess and is not checked against any section. Sections are mapped
     * independently, except couponSetItem, which joins couponUrl and couponSetif.
     */
    fun toModel(
        isManipulationResult: Boolean
    ): CalbeZaInfoInquiryModel {
        // Within appControlInfo, lower_limit_amount_imparting_point is parsed with toIntOrNull.
        // For example, "500" becomes 500, while "", "1.5" or "abc" become null instead of
        // throwing. All other app-control values are copied unchanged.
        return CalbeZaInfoInquiryModel(
            isManipulationResultSuccess = isManipulationResult,
            magiItem = MagiItem(
                isHttpResponseSuccess = isHttpResponseSuccess,
                magiState = magiState
            ),
            isOpenUser = isOpenUser,
            isPrepaidCardStatus = isPrepaidCardStatus,
            userItem = userif?.let {
                CalbeZaInfoInquiryModel.UserItem(
                    userStatus     = it.userStatus,
                    aliasAuId      = it.aliasAuId,
                    prepaidCardStatus = it.prepaidCardStatus,
                    qrPrepaidCardStatus = it.qrPrepaidCardStatus,
                    openUser       = it.openUser,
                    creditCardStatus = it.creditCardStatus,
                    creditCardContractStatus = it.creditCardContractStatus,
                    mvnoType       = it.mvnoType,
                    displayBalance = it.displayBalance,
                    displayCashBalance = it.displayCashBalance,
                    wmMgNumber = it.wmMgNumber,
                    wmMg3Pin = it.wmMg3Pin,
                    userStatusCode = it.userStatusCode,
                    userType = it.userType
                )
            },
            calbeZaItem = CalbeZaInfoInquiryModel.CalbeZaItem(
                displayFlg    = calbeZaInfoif?.displayFlg,
                errMessage    = calbeZaInfoif?.errMessage,
                fallbackUrl   = calbeZaInfoif?.fallbackUrl,
                iconMessage   = calbeZaInfoif?.iconMessage,
                schemaUrl     = calbeZaInfoif?.schemaUrl,
                chargeViewInfo = calbeZaInfoif?.chargeViewInfo
            ),
            onetimeCodeItem = quicheif?.let {
                CalbeZaInfoInquiryModel.OnetimeCodeItem(
                    onetmBarCd   = it.onetmBarCd,
                    onetmQrCd     = it.onetmQrCd,
                    paySerNo      = it.paySerNo,
                    wafersCode    = it.wafersCode
                )
            },
            campaignBannerItem = campaignbannerif?.campaignbanner?.map { banner ->
                CalbeZaInfoInquiryModel.CampaignBannerItem.CampaignBanner(
                    id = banner.campaignbanner_id,
                    url = banner.campaignbanner_out_url,
                    img = banner.campaignbanner_img
                )
            }?.let { CalbeZaInfoInquiryModel.CampaignBannerItem(it) },
            info = infoif?.let {
                CalbeZaInfoInquiryModel.Info(
                    id        = it.info_id,
                )
            },
            blackListItem = monochromeif?.blacklist?.map { name ->
                CalbeZaInfoInquiryModel.BlackListItem.BlackList(
                    url = name.black_url
                )
            }?.let { CalbeZaInfoInquiryModel.BlackListItem(it) },
            appControlInfo = appcontrolif?.text?.let { appcontrol ->
                CalbeZaInfoInquiryModel.AppControlInfo(
                    CalbeZaInfoInquiryModel.AppControlInfo.AppControlItem(
                        socketReconnectCount  = appcontrol.socket_reconnect_count,
                        socketReconnectIntervalSecond = appcontrol.socket_reconnect_interval_second,
                        payMaxValue           = appcontrol.paymaxvalue,
                        qrCodeCache = appcontrol.qrcode_all_cache_enabled,
                        lawson_explanation1_display = appcontrol.lawson_explanation1_display,
                        seven_explanation1_display = appcontrol.seven_explanation1_display,
                        charge_finished_url_list = appcontrol.charge_finished_url_list,
                        inAnnotation          = appcontrol.inAnnotation,
                        outAnnotation = appcontrol.outAnnotation,
                        pointErrorTextDuringUnavailableConnect = appcontrol.point_flow_restriction_text,
                        url_list_for_control_cpm_pay = appcontrol.url_list_for_control_cpm_pay,
                        socketPingIntervalSecond    = appcontrol.socket_ping_interval_second,
                        socketConnectTimeoutSecond  = appcontrol.socket_connect_timeout_second,
                        point_redemption_note_display = appcontrol.point_redemption_note_display,
                        url_list_for_control_cpm_pay_phase2 = appcontrol.url_list_for_control_cpm_pay_phase2,
                        onetime_clear_disable_for_coupon = appcontrol.onetime_clear_disable_for_coupon,
                        url_list_for_open_by_app_webview = appcontrol.url_list_for_open_by_app_webview,
                        payment_error_display_id_list = appcontrol.payment_error_display_id_list,
                        disable_call_function_in_webview = appcontrol.disable_call_function_in_webview,
                        available_store_url = appcontrol.available_store_url,
                        dom_storage_enable_android = appcontrol.dom_storage_enable_android,
                        lower_limit_amount_imparting_point = appcontrol.lower_limit_amount_imparting_point?.toIntOrNull()
                    )
                )
            },
            isSdkAvailable = isSdkAvailable,
            chargeButtonItem = chargebuttonif?.let {
                CalbeZaInfoInquiryModel.ChargeButtonItem(
                    buttonText  = it.buttonText,
                    buttonColor = it.buttonColor,
                    url         = it.url,
                    img         = it.img
                )
            },
            creditItem = creditif?.let {
                CalbeZaInfoInquiryModel.CreditItem(
                    creditCardStatus = it.creditCardStatus,
                )
            },
            pointItem = pointif?.let {
                CalbeZaInfoInquiryModel.PointItem(
                    convertedYenAmount   = it.convertedYenAmount,
                    pointStatus          = it.pointStatus,
                    useableCmnPoint      = it.useableCmnPoint,
                    useableAuIdPoint     = it.useableAuIdPoint,
                    useablePontaPoint    = it.useablePontaPoint,
                    useablePointTotal    = it.useablePointTotal,
                    toBeInvalidPointInfo = CalbeZaInfoInquiryModel.PointItem.ToBeInvalidPointInfo(
                        toBeInvalidCmnPoint = it.toBeInvalidPointInfo?.toBeInvalidCmnPoint,
                        toBeInvalidAuIdPoint = it.toBeInvalidPointInfo?.toBeInvalidAuIdPoint,
                        toBeInvalidPontaPoint = it.toBeInvalidPointInfo?.toBeInvalidPontaPoint,
                        toBeInvalidPointTotal = it.toBeInvalidPointInfo?.toBeInvalidPointTotal,
                        toBeInvalidDate = it.toBeInvalidPointInfo?.toBeInvalidDate
                    ),
                    tempObtnPoint        = it.tempObtnPoint,
                    pointUseable          = it.pointUseable,
                    pontaLink            = it.pontaLink,
                )
            },
            jbankItem = jbankif?.let {
                CalbeZaInfoInquiryModel.JbankItem(
                    jbankStatus   = it.jbankStatus,
                    accountNo     = it.accountNo,
                    bankNo        = it.bankNo,
                    branchNo      = it.branchNo,
                    branchName    = it.branchName,
                    kanjiName     = it.kanjiName,
                    doubleByteKanaName = it.doubleByteKanaName,
                    bookBalance   = it.bookBalance,
                    totalTDBal    = it.totalTDBal,
                    totalSDBal    = it.totalSDBal,
                    availableALLBalanceLcy = it.availableALLBalanceLcy,
                    totalALLTDBalLcy = it.totalALLTDBalLcy,
                    totalALLSDBalLcy = it.totalALLSDBalLcy,
                    totalAvailableBalanceLcy = it.totalAvailableBalanceLcy
                )
            },
            couponSetItem = couponUrl?.let {
                // Fields from couponSetif are read with safe calls. A present couponUrl with an
                // absent couponSetif therefore gives an item holding only the three URLs, with
                // null logicalCid, count, coupons and status.
                CalbeZaInfoInquiryModel.CouponSetItem(
                    couponListUrl = it.couponListUrl,
                    myCouponUrl = it.myCouponUrl,
                    couponDetailUrl = it.couponDetailUrl,
                    logicalCid = couponSetif?.logicalCid,
                    totalSetCouponsCount = couponSetif?.totalSetCouponsCount,
                    coupons = couponSetif?.coupons?.map { coupon ->
                        CalbeZaInfoInquiryModel.CouponSetItem.Coupon(
                            cid = coupon.cid,
                            cname = coupon.cname,
                            logo = coupon.logo,
                            lowerLimit = coupon.lowerLimit
                        )
                    },
                    couponSetStatus = couponSetif?.getCouponSetStatus()
                )
            },
            gachaBannerItem = gachaBannerif?.gacha?.let { gacha ->
                CalbeZaInfoInquiryModel.GachaBannerItem(
                    textColor = gacha.textColor,
                    bgColor = gacha.bgColor,
                    borderColor = gacha.borderColor,
                    title = gacha.title,
                    ticketCount = gacha.ticketCount,
                    text = gacha.text,
                    img = gacha.img,
                    url = gacha.url
                )
            },
        )
    }
}
