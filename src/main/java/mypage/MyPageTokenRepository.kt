package mypage

import campaign.model.Campaign
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken

/**
 * Receipt stamp (and lottery) campaigns: refresh from the server, list the open ones and issue
 * the my-page token for one of them. The callers name the same calls differently; those names
 * forward to the four members below.
 */
interface MyPageTokenRepository {
    suspend fun refreshReceiptStamps(currentDate: OffsetDateTime, fullSyncNeeded: Boolean, shouldSkipNetwork: Boolean)

    suspend fun clearLocalStamps()

    suspend fun getMyPageToken(stamp: Campaign): MideTiaMyPageToken

    suspend fun getPendingReceiptStamps(currentDate: OffsetDateTime): List<Campaign>

    /** Campaign tab: a pull to refresh forces a full sync; a background check stays local. */
    suspend fun update(isRefresh: Boolean, enableNotification: Boolean) =
        refreshReceiptStamps(OffsetDateTime.now(), isRefresh, enableNotification)

    suspend fun refresh(): List<Campaign> = getPendingReceiptStamps(OffsetDateTime.now())

    suspend fun refreshMyPageToken() = refreshReceiptStamps(OffsetDateTime.now(), false, false)

    suspend fun updateCampaigns() = refreshReceiptStamps(OffsetDateTime.now(), false, false)

    /** After sign-in the member's stamps are fetched again. */
    suspend fun syncToken() = refreshReceiptStamps(OffsetDateTime.now(), true, false)

    suspend fun loadCampaignList(): List<Campaign> = getPendingReceiptStamps(OffsetDateTime.now())

    suspend fun getCampaigns(): List<Campaign> = getPendingReceiptStamps(OffsetDateTime.now())

    suspend fun fetchToken(stamp: Campaign): MideTiaMyPageToken = getMyPageToken(stamp)

    suspend fun clearToken() = clearLocalStamps()
}
