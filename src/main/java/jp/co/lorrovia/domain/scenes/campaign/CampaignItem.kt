/*
 * Wraps five kinds of campaign records in one sealed type so they can share a list and be sorted
 * together. Each subclass maps its record onto id, title, sortKey and sortDate. When the source
 * value is null, it substitutes Long.MIN_VALUE or OffsetDateTime.MIN, so such items come last in
 * the natural order. compareTo orders by sortKey first and sortDate second, both descending.
 */
package jp.co.lorrovia.domain.scenes.campaign

import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder
import lottery.LotteryCampaign
import app.mileage2.MileageCampaign
import campaign.model.Campaign
import app.campaign.model.RegularCampaign
import app.analytics.Store

sealed class CampaignItem : Comparable<CampaignItem> {
    abstract val id: String?
    abstract val title: String
    /** sortKey が同点のときの比較に使う */
    abstract val sortDate: OffsetDateTime
    abstract val sortKey: Long
    /**
     * Compares other against this, so a larger key comes first: with keys 5 and 3, the 5 item goes
     * ahead. A zero result becomes null through takeIf, which falls back to putting the later
     * sortDate first.
     */
    override fun compareTo(other: CampaignItem): Int {
        return other.sortKey.compareTo(sortKey).takeIf { it != 0 }
            ?: other.sortDate.compareTo(sortDate)
    }
    data class MideTiaItem(val item: Campaign) : CampaignItem() {
        override val id: String?
            get() = item.kikakuNo
        override val title: String
            get() = item.kikakuName.orEmpty()
        override val sortDate: OffsetDateTime
            get() = item.startTime ?: OffsetDateTime.MIN
        /**
         * A missing count becomes Long.MIN_VALUE, placing the item after every item that has a
         * count.
         */
        override val sortKey: Long
            get() = item.remainingCount ?: Long.MIN_VALUE
    }
    data class RegularItem(val item: RegularCampaign) : CampaignItem() {
        override val id: String
            get() = item.campaignId
        override val title: String
            get() = item.name
        override val sortDate: OffsetDateTime
            get() = item.entryStartDate ?: OffsetDateTime.MIN
        override val sortKey: Long
            get() = item.sortPriority ?: Long.MIN_VALUE
    }
    data class LotteryItem(val item: LotteryCampaign) : CampaignItem() {
        override val id: String?
            get() = item.kikakuNo
        override val title: String
            get() = item.kikakuName.orEmpty()
        override val sortDate: OffsetDateTime
            get() = item.startTime ?: OffsetDateTime.MIN
        override val sortKey: Long
            get() = item.remainingCount ?: Long.MIN_VALUE
    }
    data class MileageItem(val item: MileageCampaign) : CampaignItem() {
        override val id: String
            get() = item.campaignId
        override val title: String
            get() = item.name
        override val sortDate: OffsetDateTime
            get() = item.entryStartDate ?: OffsetDateTime.MIN
        override val sortKey: Long
            get() = item.sortPriority ?: Long.MIN_VALUE
    }
    data class BelveTixItem(val item: app.analytics.BelveTix, val information: Store?) : CampaignItem() {
        override val id: String
            get() = item.getCampaignId()
        override val title: String
            get() = item.getTitle().orEmpty()
        override val sortKey: Long
            get() = item.getPriorityNo() ?: Long.MIN_VALUE
        override val sortDate: OffsetDateTime
            get() = startDate ?: OffsetDateTime.MIN
        /**
         * Parsed once, on the first read of sortDate, with pattern yyyyMMddHHmmss; a null result
         * leaves sortDate at OffsetDateTime.MIN.
         */
        private val startDate: OffsetDateTime? by lazy {
            DateHolder.DateTimeUtils.parseDateTime(item.getStampPeriodStart(), "yyyyMMddHHmmss", true)
        }
    }

    companion object
}
