/*
 * Models a mileage campaign with its entry and application periods and an entry state, and derives
 * time-dependent labels from them. The primary constructor takes an id, and the secondary one sets
 * it to null, as EMPTY does. EntryState turns a raw status code into EntryCompleted or NotEntry,
 * and each carries a stamp count. isEntryOpen and getStatuses read the clock at call time, so
 * their results can change over time while the campaign stays the same.
 */
package app.mileage2

import java.io.Serializable
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateTimeUtils
import okhttp3.internal.toImmutableList

data class MileageCampaign(
    val id: Int?,
    val campaignId: String,
    val campaignType: Int?,
    val name: String,
    val thumbnailUrl: String?,
    val entryStartDate: OffsetDateTime?,
    val entryEndDate: OffsetDateTime?,
    val sortPriority: Long?,
    val applyStartDate: OffsetDateTime?,
    val applyEndDate: OffsetDateTime?,
    val campaignImageUrl: String?,
    val description: String,
    val notice: String,
    val detailsUrl: String?,
    val myPageUrl: String?,
    val status: EntryState?
) : Serializable {
    /**
     * Takes every field except id, which it sets to null.
     */
    constructor(
        campaignId: String,
        campaignType: Int?,
        name: String,
        thumbnailUrl: String?,
        entryStartDate: OffsetDateTime?,
        entryEndDate: OffsetDateTime?,
        sortPriority: Long?,
        applyStartDate: OffsetDateTime?,
        applyEndDate: OffsetDateTime?,
        campaignImageUrl: String?,
        description: String,
        notice: String,
        detailsUrl: String?,
        myPageUrl: String?,
        status: EntryState?
    ) : this(
        id = null,
        campaignId = campaignId,
        campaignType = campaignType,
        name = name,
        thumbnailUrl = thumbnailUrl,
        entryStartDate = entryStartDate,
        entryEndDate = entryEndDate,
        sortPriority = sortPriority,
        applyStartDate = applyStartDate,
        applyEndDate = applyEndDate,
        campaignImageUrl = campaignImageUrl,
        description = description,
        notice = notice,
        detailsUrl = detailsUrl,
        myPageUrl = myPageUrl,
        status = status
    )

    /**
     * The entry state. statusCode holds the same raw code that fromRaw reads, so
     * fromRaw(x.stampsNumber, x.statusCode, x.campaignId) rebuilds a value equal to x.
     */
    sealed class EntryState: Serializable {
        abstract val statusCode: String
        abstract val stampsNumber: Long
        abstract val campaignId: String

        companion object {
            fun fromRaw(stampsNumber: Long,
                        rawStatus: String,
                        campaignId: String): EntryState {
                // Any code other than "1", for example "2", gives NotEntry, so only "1" yields
                // EntryCompleted.
                return when (rawStatus) {
                    "0" -> NotEntry(campaignId, stampsNumber)
                    "1" -> EntryCompleted(campaignId, stampsNumber)
                    else -> NotEntry(campaignId, stampsNumber)
                }
            }
        }

        data class EntryCompleted(override val campaignId: String, override val stampsNumber: Long):
            EntryState() {
            override val statusCode = "1"
        }

        data class NotEntry(override val campaignId: String, override val stampsNumber: Long):
            EntryState() {
            override val statusCode = "0"
        }
    }

    companion object {
        /**
         * Built through the secondary constructor, so id is null. Because it has no dates,
         * isEntryOpen returns false and getStatuses returns only NOT_ENTRY.
         */
        val EMPTY = MileageCampaign(
            campaignId = "",
            campaignType = null,
            name = "",
            thumbnailUrl = null,
            entryStartDate = null,
            entryEndDate = null,
            sortPriority = null,
            applyStartDate = null,
            applyEndDate = null,
            campaignImageUrl = null,
            description = "",
            notice = "",
            detailsUrl = null,
            myPageUrl = null,
            status = EntryState.NotEntry("", 0L))

        /**
         * True only when both entry dates are set, now lies within them inclusive at both ends,
         * and the status is not EntryCompleted. A null status counts as not completed.
         */
        fun isEntryOpen(campaign: MileageCampaign): Boolean {
            val now = OffsetDateTime.now()
            val start = campaign.entryStartDate
            val end = campaign.entryEndDate
            val isPeriodValid = start?.let { s ->
                end?.let { e ->
                    !now.isBefore(s) && !now.isAfter(e)
                }
            } ?: false
            val isEntryCompleted = campaign.status is MileageCampaign.EntryState.EntryCompleted
            return isPeriodValid && !isEntryCompleted
        }

        /**
         * Returns zero to two labels. NOT_ENTRY is added when the status is NotEntry, and a null
         * status adds nothing here. At most one time-based label follows.
         */
        fun getStatuses(campaign: MileageCampaign): List<CampaignStatus> {
            val now = OffsetDateTime.now()
            val entryEndDate = campaign.entryEndDate
            val applyEndDate = campaign.applyEndDate
            return listOfNotNull(
                CampaignStatus.NOT_ENTRY.takeIf {
                    campaign.status is MileageCampaign.EntryState.NotEntry
                },
                if (entryEndDate != null && applyEndDate != null) {
                    // Branch order decides overlaps. If entry ended two days ago and applying ends
                    // in five days, the result is ENTRY_CLOSED. Once applying has ended the result
                    // is APPLY_CLOSED, even if entryEndDate is later than applyEndDate. NEW is
                    // checked only when now is past neither end date.
                    when {
                        now.isAfter(entryEndDate) &&
                                !now.isAfter(applyEndDate) -> CampaignStatus.ENTRY_CLOSED
                        now.isAfter(applyEndDate) -> CampaignStatus.APPLY_CLOSED
                        // A campaign counts as new for seven days after its entry start
                        campaign.entryStartDate?.let { start ->
                            start.plusDays(7)?.let { endNew ->
                                DateTimeUtils.isInRange(now, start, endNew)
                            }
                        } ?: false -> CampaignStatus.NEW
                        else -> null
                    }
                } else {
                    // Without both end dates no time-based label is given, not even NEW.
                    null
                }).toImmutableList()
        }
    }
}
