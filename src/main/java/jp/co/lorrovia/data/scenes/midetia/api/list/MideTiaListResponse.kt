/*
 * Gson model for the member's receipt stamp list reply: CAMPAIGN_LIST is an array whose entries
 * each wrap one CAMPAIGN object. MideTiaJson keeps the raw strings and numbers as sent. It
 * implements MideTiaItem through getters that parse the time fields with DateUtil and format them
 * for display on every read. Nothing is cached, so a changed raw field shows on the next read.
 */
package jp.co.lorrovia.data.scenes.midetia.api.list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.midetia.api.MideTiaBaseResponse
import jp.co.lorrovia.domain.scenes.midetia.entity.MideTiaItem
import jp.co.lorrovia.utils.DateUtil

/**
 * The member's receipt stamp campaigns with the member's stamp count. RESULT "00" is success.
 */
class MideTiaListResponse : MideTiaBaseResponse() {

    /**
     * Null when the reply has no CAMPAIGN_LIST. An entry without CAMPAIGN leaves mideTiaData null,
     * so callers can meet null items as well as a null list.
     */
    @SerializedName("CAMPAIGN_LIST")
    @Expose
    var mideTiaList: List<MideTiaEntry>? = null

    class MideTiaEntry {
        @SerializedName("CAMPAIGN")
        @Expose
        var mideTiaData: MideTiaJson? = null
    }

    /**
     * One campaign; dates come as yyyyMMddHHmmss strings in Japan time.
     */
    class MideTiaJson : MideTiaItem {
        @SerializedName("KIKAKU_NO") @Expose override var kikakuNo: String? = null
        @SerializedName("KIKAKU_NAME") @Expose override var kikakuName: String? = null
        @SerializedName("CAMPAIGN_START_TIME") @Expose var campaignStartTimeRaw: String? = null
        @SerializedName("CAMPAIGN_END_TIME") @Expose var campaignEndTimeRaw: String? = null
        @SerializedName("EXCHANGE_END_TIME") @Expose var exchangeEndTimeRaw: String? = null
        @SerializedName("CAMPAIGN_DISP_END_TIME") @Expose var campaignDisplayEndTimeRaw: String? = null
        /**
         * Stays 0 when GIFT_POINT is absent, since Gson starts from the no-argument constructor
         * and keeps its initial values.
         */
        @SerializedName("GIFT_POINT") @Expose override var giftPoint: Int = 0
        @SerializedName("GIFT_NAME") @Expose override var giftName: String? = null
        @SerializedName("SHEET_IMAGE") @Expose override var sheetImage: String? = null
        @SerializedName("STAMP_IMAGE") @Expose override var stampImage: String? = null
        @SerializedName("DETAIL_PAGE_URL") @Expose override var detailPageUrl: String? = null
        @SerializedName("STAMP_COPYRIGHT") @Expose override var stampCopyright: String? = null
        @SerializedName("THUMBNAIL_IMAGE") @Expose override var thumbnailImage: String? = null
        @SerializedName("PRIORITY_NO") @Expose var rawPriorityNo: String? = null
        @SerializedName("APLI_MAIN_IMAGE") @Expose override var apliMainImage: String? = null
        @SerializedName("APLI_EX_TEXT_UP") @Expose override var apliExTextUp: String? = null
        @SerializedName("APLI_EX_TEXT_UNDER") @Expose override var apliExTextUnder: String? = null
        @SerializedName("SMARTPHONE_LOTTERY_FLG") @Expose override var smartphoneLotteryFlg: Int? = null
        @SerializedName("STAMP_COUNT") @Expose var rawStampCount: Int? = null
        @SerializedName("MYPAGE_URL") @Expose var myPageUrl: String? = null

        /**
         * Read from the PRIORITY_NO text with toLongOrNull: "0005" gives 5, while an empty or
         * non-numeric value gives null instead of throwing.
         */
        override val remainingCount: Long?
            get() = rawPriorityNo?.toLongOrNull()
        override val campaignStartDateTime: OffsetDateTime?
            get() = DateUtil.parseOffsetDateTime(campaignStartTimeRaw, "yyyyMMddHHmmss", true)
        override val campaignEndDateTime: OffsetDateTime?
            get() = DateUtil.parseOffsetDateTime(campaignEndTimeRaw, "yyyyMMddHHmmss", true)
        override val exchangeEndDateTime: OffsetDateTime?
            get() = DateUtil.parseOffsetDateTime(exchangeEndTimeRaw, "yyyyMMddHHmmss", true)
        override val campaignDisplayEndDateTime: OffsetDateTime?
            get() = DateUtil.parseOffsetDateTime(campaignDisplayEndTimeRaw, "yyyyMMddHHmmss", true)
        /**
         * Each text is formatted from its parsed value, so it is null whenever that parse gives
         * null. Month, day and hour print without a leading zero.
         */
        override val campaignStartDateText: String?
            get() = DateUtil.formatOrNull("yyyy/M/d(E) H:mm", campaignStartDateTime)
        override val campaignEndDateText: String?
            get() = DateUtil.formatOrNull("yyyy/M/d(E) H:mm", campaignEndDateTime)
        override val exchangeEndDateText: String?
            get() = DateUtil.formatOrNull("yyyy/M/d(E) H:mm", exchangeEndDateTime)
        /**
         * extraText and extraNumber pass MYPAGE_URL and STAMP_COUNT through unchanged.
         */
        override val extraText: String?
            get() = myPageUrl
        override val extraNumber: Int?
            get() = rawStampCount
    }
}
