package mileage

import app.mileage2.MileageCampaign

/**
 * Mileage campaign server calls: the campaign list, the member's entry states and the entry.
 * The repository's names for the same calls forward to them.
 */
interface MileageCampaignRepository {
    /** Entry states of the member (LAWSON_ID, MEMBER_ID). */
    suspend fun getMileageCampaignStatus(
        memberId: String,
        memberIdType: String,
    ): List<MileageCampaign.EntryState>

    /** Enters the campaign, signing in with the member's mail address and password. */
    suspend fun entryMileageCampaign(
        memberId: String,
        campaignId: String,
        campaignType: String,
        optionalValue1: String?,
        optionalValue2: String?
    )

    suspend fun getMileageCampaigns(): List<MileageCampaign>

    suspend fun fetchCampaignList(lawsonId: String, memberId: String): List<MileageCampaign.EntryState> =
        getMileageCampaignStatus(lawsonId, memberId)

    suspend fun fetchPushCampaigns(): List<MileageCampaign> = getMileageCampaigns()

    /** Fields in the order the entry request takes them. */
    suspend fun postEntry(campaignId: String, mailAddress: String, password: String, cardType: String?, memberId: String?) =
        entryMileageCampaign(campaignId, mailAddress, password, cardType, memberId)
}
