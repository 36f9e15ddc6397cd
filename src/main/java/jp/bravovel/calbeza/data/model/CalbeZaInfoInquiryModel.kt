/*
 * Holds the result of an info inquiry as one immutable data class whose sections are each a nested
 * data class, covering user, one-time code, banners, app control settings, points, bank, coupons
 * and gacha. Only the success flag is required; every section defaults to null or false, so a
 * caller can build a bare failure result and fill in only the sections it has. Two nested classes
 * add checks on top of the raw fields: one validates one-time code lengths and one decides whether
 * any gacha tickets remain. The coupon set status reuses a type nested in the response class, so
 * this model depends on that class.
 */
package jp.bravovel.calbeza.data.model

import jp.bravovel.calbeza.data.source.remote.api.response.CalbeZaInfoInquiryResponse

/**
 * isOpenUser and isPrepaidCardStatus are nullable Booleans that default to false, so readers must
 * treat null as its own case distinct from false, unlike isSdkAvailable, which cannot be null.
 */
data class CalbeZaInfoInquiryModel(
    val isManipulationResultSuccess: Boolean,
    val magiItem: MagiItem? = null,
    val isOpenUser: Boolean? = false,
    val isPrepaidCardStatus: Boolean? = false,
    val userItem: UserItem? = null,
    val calbeZaItem: CalbeZaItem? = null,
    val onetimeCodeItem: OnetimeCodeItem? = null,
    val campaignBannerItem: CampaignBannerItem? = null,
    val info: Info? = null,
    val blackListItem: BlackListItem? = null,
    val appControlInfo: AppControlInfo? = null,
    val isSdkAvailable: Boolean = false,
    val chargeButtonItem: ChargeButtonItem? = null,
    val creditItem: CreditItem? = null,
    val pointItem: PointItem? = null,
    val jbankItem: JbankItem? = null,
    val couponSetItem: CouponSetItem? = null,
    val gachaBannerItem: GachaBannerItem? = null,
) {

    data class UserItem(
        val userStatus: String?,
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
    )

    data class CalbeZaItem(
        val displayFlg: String?,
        val errMessage: String?,
        val fallbackUrl: String?,
        val iconMessage: String?,
        val schemaUrl: String?,
        val chargeViewInfo: String?,
    )

    data class OnetimeCodeItem(
        val onetmBarCd: String?,
        val onetmQrCd: String?,
        val paySerNo: String?,
        val wafersCode: String?,
    ) {
        companion object {
            /**
             * Both lengths must match at once for hasCorrectNumberOfOneTimeCodeDigit to return
             * true.
             */
            private const val CORRECT_ONE_TIME_BARCODE_LENGTH = 19
            private const val CORRECT_ONE_TIME_QRCODE_LENGTH = 38
        }

        /**
         * 有効な番号がどうかを返す
         */
        fun hasCorrectNumberOfOneTimeCodeDigit(): Boolean {
            // A null code makes ?.length yield null, which never equals the constant, so the
            // result is false. Only the length is compared, not the characters: a 19-character bar
            // code with a 37-character QR code gives false, and 19 with 38 gives true.
            return onetmBarCd?.length == CORRECT_ONE_TIME_BARCODE_LENGTH
                    && onetmQrCd?.length == CORRECT_ONE_TIME_QRCODE_LENGTH
        }
    }

    data class CampaignBannerItem(
        val campaignBanners: List<CampaignBanner>?,
    ) {
        data class CampaignBanner(
            val id: String?,
            val url: String?,
            val img: String?,
        )
    }

    data class Info(
        val id: String,
    )

    data class BlackListItem(
        val blackList: List<BlackList?>?,
    ) {
        data class BlackList(
            val url: String?,
        )
    }

    data class AppControlInfo(
        val text: AppControlItem?,
    ) {
        /**
         * Several list-like settings arrive as single Strings and are not split here. The names
         * mix snake_case and camelCase as they stand, so a renamed field must keep whichever name
         * its source maps to.
         */
        data class AppControlItem(
            val socketReconnectCount: Int?,
            val socketReconnectIntervalSecond: Long?,
            val payMaxValue: Int?,
            val qrCodeCache: String?,
            val lawson_explanation1_display: String?,
            val seven_explanation1_display: String?,
            val charge_finished_url_list: String?,
            val inAnnotation: String?,
            val outAnnotation: String?,
            val pointErrorTextDuringUnavailableConnect: String?,
            val url_list_for_control_cpm_pay: String?,
            val socketPingIntervalSecond: Long?,
            val socketConnectTimeoutSecond: Long?,
            val point_redemption_note_display: String?,
            val url_list_for_control_cpm_pay_phase2: String?,
            val onetime_clear_disable_for_coupon: String?,
            val url_list_for_open_by_app_webview: String?,
            val payment_error_display_id_list: String?,
            val disable_call_function_in_webview: String?,
            val available_store_url: String?,
            val dom_storage_enable_android: String?,
            val lower_limit_amount_imparting_point: Int?,
        )
    }

    data class ChargeButtonItem(
        val buttonText: String?,
        val buttonColor: String?,
        val url: String?,
        val img: String?,
    )

    data class CreditItem(
        val creditCardStatus: String?,
    )

    /**
     * Every point amount is held as a String, so arithmetic needs parsing first.
     * toBeInvalidPointInfo is the only member with a default, null, so a PointItem can be built
     * without it.
     */
    data class PointItem(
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
        data class ToBeInvalidPointInfo(
            val toBeInvalidCmnPoint: String?,
            val toBeInvalidAuIdPoint: String?,
            val toBeInvalidPontaPoint: String?,
            val toBeInvalidPointTotal: String?,
            val toBeInvalidDate: String?,
        )
    }

    data class JbankItem(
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

    data class CouponSetItem(
        val couponListUrl: String?,
        val myCouponUrl: String?,
        val couponDetailUrl: String?,
        val logicalCid: String?,
        val totalSetCouponsCount: String?,
        val coupons: List<Coupon>?,
        val couponSetStatus: CalbeZaInfoInquiryResponse.CouponSetIf.Companion.CouponSetStatus?,
    ) {
        /**
         * Every field defaults to null, so Coupon() builds an entry with nothing set.
         */
        data class Coupon(
            val cid: String? = null,
            val cname: String? = null,
            val logo: String? = null,
            val lowerLimit: String? = null,
        )
    }

    data class GachaBannerItem(
        val textColor: String?,
        val bgColor: String?,
        val borderColor: String?,
        val title: String?,
        val text: String?,
        val ticketCount: String?,
        val img: String?,
        val url: String?,
    ) {
        /**
         * ticketCount is parsed with toIntOrNull, so null, text, whitespace or a value beyond Int
         * range all give false. Otherwise the count must be at least 1: "3" gives true, while "0"
         * and "-1" give false.
         */
        fun hasTicket(): Boolean {
            return ticketCount?.toIntOrNull()?.let { it >= 1 } ?: false
        }
    }
}
