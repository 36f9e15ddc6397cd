/*
 * Maps a CAMPAIGNS XML document to a list of campaign items with Simple XML annotations on each
 * property's getter and setter. Because the list is inline, CAMPAIGN entries sit directly under
 * the root; when there are none, the list stays null. Each entry is a MideTiaXml that implements
 * MideTiaItem itself, so no separate conversion step is needed. Every element is optional and the
 * entry is non-strict, so a missing tag leaves its default (null, or 0 for giftPoint) and unknown
 * tags are ignored. The tag names must match the document exactly, including CAMAPIGN_START_TIME
 * and EXCANGE_END_TIME; if one differs, that property silently stays at its default. Raw
 * fourteen-digit timestamps are parsed lazily into OffsetDateTime values and reformatted for
 * display on each read.
 */
package jp.co.lorrovia.data.scenes.midetia.api.list

import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.midetia.entity.MideTiaItem
import jp.co.lorrovia.utils.DateUtil
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * レシートスタンプリストXMLレスポンス
 */
@Root(name = "CAMPAIGNS")
class MideTiaListXmlResponse {

    /**
     * レシートスタンプリスト
     */
    @get:ElementList(entry = "CAMPAIGN", inline = true)
    @set:ElementList(entry = "CAMPAIGN", inline = true)
    var mideTiaList: List<MideTiaXml>? = null

    /**
     * レシートスタンプ XML クラス
     *
     * @property kikakuNo 企画No
     * @property kikakuName 企画名
     * @property giftPoint ギフトポイント
     * @property giftName ギフト名
     * @property sheetImage シートイメージ
     * @property stampImage スタンプイメージ
     * @property detailPageUrl 詳細ページURL
     * @property stampCopyright スタンプ版権
     * @property thumbnailImage サムネイルイメージ
     * @property apliMainImage アプリメインイメージ
     * @property apliExTextUp アプリ拡張テキストUp
     * @property apliExTextUnder アプリ拡張テキストUnder
     * @property smartphoneLotteryFlg スマートフォン応募フラグ
     */
    @Root(name = "CAMPAIGN", strict = false)
    class MideTiaXml : MideTiaItem {
        /**
         * 企画No
         */
        @get:Element(name = "KIKAKU_NO", required = false)
        @set:Element(name = "KIKAKU_NO", required = false)
        override var kikakuNo: String? = null

        /**
         * 企画名
         */
        @get:Element(name = "KIKAKU_NAME", required = false)
        @set:Element(name = "KIKAKU_NAME", required = false)
        override var kikakuName: String? = null

        /**
         * 開始日時
         */
        @get:Element(name = "CAMAPIGN_START_TIME", required = false)
        @set:Element(name = "CAMAPIGN_START_TIME", required = false)
        var campaignStartTimeRaw: String? = null

        /**
         * 終了日時
         */
        @get:Element(name = "CAMPAIGN_END_TIME", required = false)
        @set:Element(name = "CAMPAIGN_END_TIME", required = false)
        var campaignEndTimeRaw: String? = null

        /**
         * 交換期限日時
         */
        @get:Element(name = "EXCANGE_END_TIME", required = false)
        @set:Element(name = "EXCANGE_END_TIME", required = false)
        var exchangeEndTimeRaw: String? = null

        /**
         * ギフトポイント
         */
        @get:Element(name = "GIFT_POINT", required = false)
        @set:Element(name = "GIFT_POINT", required = false)
        override var giftPoint = 0

        /**
         * ギフト名
         */
        @get:Element(name = "GIFT_NAME", required = false)
        @set:Element(name = "GIFT_NAME", required = false)
        override var giftName: String? = null

        /**
         * シートイメージ
         */
        @get:Element(name = "SHEET_IMAGE", required = false)
        @set:Element(name = "SHEET_IMAGE", required = false)
        override var sheetImage: String? = null

        /**
         * スタンプイメージ
         */
        @get:Element(name = "STAMP_IMAGE", required = false)
        @set:Element(name = "STAMP_IMAGE", required = false)
        override var stampImage: String? = null

        /**
         * 詳細ページURL
         */
        @get:Element(name = "DETAIL_PAGE_URL", required = false)
        @set:Element(name = "DETAIL_PAGE_URL", required = false)
        override var detailPageUrl: String? = null

        /**
         * スタンプ版権
         */
        @get:Element(name = "STAMP_COPYRIGHT", required = false)
        @set:Element(name = "STAMP_COPYRIGHT", required = false)
        override var stampCopyright: String? = null

        /**
         * サムネイルイメージ
         */
        @get:Element(name = "THUMBNAIL_IMAGE", required = false)
        @set:Element(name = "THUMBNAIL_IMAGE", required = false)
        override var thumbnailImage: String? = null

        /**
         * 優先順位番号
         */
        @get:Element(name = "PRIORITY_NO", required = false)
        @set:Element(name = "PRIORITY_NO", required = false)
        var rawPriorityNo: String? = null

        /**
         * Derived from PRIORITY_NO on every read and never cached. "12" gives 12, while a missing,
         * empty or non-numeric value gives null. Surrounding spaces also give null, because
         * toLongOrNull does not trim its input.
         */
        override val remainingCount: Long?
            get() = rawPriorityNo?.toLongOrNull()

        /**
         * アプリメインイメージ
         */
        @get:Element(name = "APLI_MAIN_IMAGE", required = false)
        @set:Element(name = "APLI_MAIN_IMAGE", required = false)
        override var apliMainImage: String? = null

        /**
         * アプリ拡張テキストUp
         */
        @get:Element(name = "APLI_EX_TEXT_UP", required = false)
        @set:Element(name = "APLI_EX_TEXT_UP", required = false)
        override var apliExTextUp: String? = null

        /**
         * アプリ拡張テキストUnder
         */
        @get:Element(name = "APLI_EX_TEXT_UNDER", required = false)
        @set:Element(name = "APLI_EX_TEXT_UNDER", required = false)
        override var apliExTextUnder: String? = null

        /**
         * キャンペーンID
         */
        @get:Element(name = "CAMPAIGN_ID", required = false)
        @set:Element(name = "CAMPAIGN_ID", required = false)
        var campaignId: String? = null

        /**
         * 表示終了日時
         */
        @get:Element(name = "CAMPAIGN_DISP_END_TIME", required = false)
        @set:Element(name = "CAMPAIGN_DISP_END_TIME", required = false)
        var campaignDisplayEndTimeRaw: String? = null

        /**
         * スマートフォン応募フラグ
         */
        @get:Element(name = "SMARTPHONE_LOTTERY_FLG", required = false)
        @set:Element(name = "SMARTPHONE_LOTTERY_FLG", required = false)
        override var smartphoneLotteryFlg: Int? = null

        /**
         * 開始日時を OffsetDateTime で
         */
        override val campaignStartDateTime: OffsetDateTime? by lazy {
            // The lazy delegate parses once, on first read, and then keeps the result. If
            // campaignStartTimeRaw is assigned after that first read, this value does not change,
            // so it must not be read before deserialization has filled the raw field. The pattern
            // expects four year digits followed by two digits each for month, day, hour, minute
            // and second. Kotlin's default lazy mode is synchronized, so concurrent first reads
            // still parse only once.
            DateUtil.parseOffsetDateTime(campaignStartTimeRaw, "yyyyMMddHHmmss", true)
        }

        /**
         * 終了日時を OffsetDateTime で
         */
        override val campaignEndDateTime: OffsetDateTime? by lazy {
            // campaignEndDateText formats this cached value again on every read with "yyyy/M/d(E)
            // H:mm". Month, day and hour are unpadded, and E adds the day-of-week name.
            DateUtil.parseOffsetDateTime(campaignEndTimeRaw, "yyyyMMddHHmmss", true)
        }

        /**
         * 交換期限日時を OffsetDateTime で
         */
        override val exchangeEndDateTime: OffsetDateTime? by lazy {
            // Cached on first read like the other dates, and it feeds exchangeEndDateText. When
            // the raw value is absent, the cached result is whatever DateUtil returns for null,
            // and it stays that way.
            DateUtil.parseOffsetDateTime(exchangeEndTimeRaw, "yyyyMMddHHmmss", true)
        }

        /**
         * 表示終了日時を OffsetDateTime で
         */
        override val campaignDisplayEndDateTime: OffsetDateTime? by lazy {
            // Unlike the start, end and exchange dates, this value has no text property here and
            // is exposed only as an OffsetDateTime. It is cached on first read in the same way as
            // the others.
            DateUtil.parseOffsetDateTime(campaignDisplayEndTimeRaw, "yyyyMMddHHmmss", true)
        }

        /**
         * 表示用の開始日時
         */
        override val campaignStartDateText: String?
            get() = DateUtil.formatOrNull("yyyy/M/d(E) H:mm", campaignStartDateTime)

        /**
         * 表示用の終了日時
         */
        override val campaignEndDateText: String?
            get() = DateUtil.formatOrNull("yyyy/M/d(E) H:mm", campaignEndDateTime)

        /**
         * 表示用の交換期限日時
         */
        override val exchangeEndDateText: String?
            get() = DateUtil.formatOrNull("yyyy/M/d(E) H:mm", exchangeEndDateTime)

        /**
         * XMLレスポンスには含まれないため常に null
         */
        override val extraText: String?
            get() = null

        /**
         * XMLレスポンスには含まれないため常に null
         */
        override val extraNumber: Int?
            get() = null
    }
}
