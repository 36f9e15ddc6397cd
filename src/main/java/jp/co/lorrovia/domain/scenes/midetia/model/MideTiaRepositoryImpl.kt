/*
 * Keeps a local store of receipt stamp and lottery campaigns in step with a remote notice source,
 * and builds the request data for a campaign's my-page screen. refreshReceiptStamps first reloads
 * the catalogue through loadStampsSince. It then reads the open campaigns back from the local
 * store, and may fetch the user's own notices through syncRemoteStamps. Two interval keys gate the
 * two remote fetches, and clearLocalStamps deletes both keys along with the stored notices.
 */
package jp.co.lorrovia.domain.scenes.midetia.model

import app.auth.MemberCardView
import campaign.model.Campaign
import campaign.model.Campaign.CampaignType
import campaign.model.CampaignException
import campaign.model.CampaignStoreException
import app.config2.IntervalPresets
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModel
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import mypage.MyPageTokenRepository
import notices.NoticeLocalDataSource
import notices.NoticeRemoteDataSource
import app.query.QueryBuilder
import lottery.LotteryCampaign
import java.net.URI
import java.net.URL
import java.time.OffsetDateTime

internal class MideTiaRepositoryImpl @Inject constructor(
    private val userDataModel: MemberCardView,
    private val memberCardSettingModel: MembershipCardRepository,
    private val logMonitoringHeaderModel: LogHeaderModel,
    private val localDataSource: NoticeLocalDataSource,
    private val remoteDataSource: NoticeRemoteDataSource,
) : MyPageTokenRepository {

    /**
     * Key that gates the catalogue reload in loadStampsSince; it is marked after a successful
     * reload and deleted by clearLocalStamps.
     */
    private val cacheKeyFirst = IntervalPresets.FifteenMinuteIntervals.fifteenMinuteAltInterval
    /**
     * Key that gates the per-user fetch in syncRemoteStamps, marked and deleted the same way.
     */
    private val cacheKeySecond = IntervalPresets.FifteenMinuteIntervals.fifteenMinuteInterval

    override suspend fun refreshReceiptStamps(currentDate: OffsetDateTime, fullSyncNeeded: Boolean, shouldSkipNetwork: Boolean) {
        // Runs first so that the pending list read below reflects any reloaded catalogue.
        loadStampsSince(currentDate, fullSyncNeeded)
        val stamps = getPendingReceiptStamps(currentDate)
        // A forced full sync runs the per-user fetch even when shouldSkipNetwork is true; the
        // fetch is still skipped when no open campaign remains, or when the member is not both
        // verified and enabled.
        if (fullSyncNeeded || !shouldSkipNetwork) {
            if (userDataModel.isVerified &&
                userDataModel.isEnabled &&
                stamps.isNotEmpty()
            ) {
                syncRemoteStamps(fullSyncNeeded)
            }
        }
    }

    override suspend fun clearLocalStamps() {
        localDataSource.deleteNotice(cacheKeyFirst)
        localDataSource.deleteNotice(cacheKeySecond)
        localDataSource.clearNotices()
    }

    override suspend fun getMyPageToken(stamp: Campaign): MideTiaMyPageToken {
        val parsedUrl = URL(stamp.sheetText)
        // checkNotNull throws IllegalStateException when no value comes back, so no token is built
        // without one.
        val freshTorteBex = checkNotNull(memberCardSettingModel.fetchTorteBex())
        val oauthHeader = memberCardSettingModel.toCookieHeader(freshTorteBex)

        // Rebuilds the address from scheme, host, port and path only, dropping user info, query
        // and fragment; a URL without an explicit port reports -1, which URI leaves out.
        val endpointUrl = URI(
            parsedUrl.protocol,
            null,
            parsedUrl.host,
            parsedUrl.port,
            parsedUrl.path,
            null,
            null,
        ).toString()

        // A URL with no query yields an empty string, so QueryBuilder still gets a value to add
        // the member profile to.
        val rawQueryParams = parsedUrl.query ?: ""
        val queryWithProfile = QueryBuilder.buildQuery(rawQueryParams, userDataModel)
        val appMetadataHeader = logMonitoringHeaderModel.buildHeader()

        // The header values are appended as they are, with no URL encoding.
        val requestPayload =
            "$queryWithProfile" +
            "&X-App-Agent=$appMetadataHeader" +
            "&X-Authorization=$oauthHeader"

        return MideTiaMyPageToken(endpointUrl, freshTorteBex, requestPayload)
    }

    override suspend fun getPendingReceiptStamps(currentDate: OffsetDateTime): List<Campaign> {
        val fetchResult =  localDataSource.getNotices()
        // Receipt stamp campaigns are wrapped; other types are dropped
        return fetchResult.mapNotNull {
            when (it.campaignType) {
                CampaignType.RECEIPT_STAMP -> it
                // Lottery entries are wrapped in LotteryCampaign while receipt stamps pass through
                // unchanged; afterwards only campaigns open at currentDate are kept.
                CampaignType.LOTTERY -> LotteryCampaign(it)
                else -> null
            }
        }.filter { it.isOpenAt(currentDate) }
    }

    private suspend fun syncRemoteStamps(fullSyncNeeded: Boolean) {
        // Without a forced full sync, the fetch runs only when isNoticeRead reports true for the
        // second key.
        if (!fullSyncNeeded && !localDataSource.isNoticeRead(cacheKeySecond)) {
            return
        }
        // With no user address, nothing is fetched and no error is raised.
        val userId = userDataModel.address ?: return

        try {
            val fetchResult = remoteDataSource.fetchNotices(userId)
            localDataSource.saveNotices(fetchResult)
            // Marked only after saving succeeds, so a failed fetch leaves the key state as it was.
            localDataSource.markNoticeRead(cacheKeySecond)
        } catch (throwable: Throwable) {
            // Any failure from the fetch or the save reaches callers as a CampaignException.
            throw CampaignException(throwable)
        }
    }

    private suspend fun loadStampsSince(currentDate: OffsetDateTime, fullSyncNeeded: Boolean) {
        if (!fullSyncNeeded && !localDataSource.isNoticeRead(cacheKeyFirst)) {
            return
        }
        try {
            val fetchResult = remoteDataSource.fetchAllNotices()
            val filteredCampaigns = fetchResult.mapNotNull {
                when (it.campaignType) {
                    CampaignType.RECEIPT_STAMP -> it
                    CampaignType.LOTTERY -> LotteryCampaign(it)
                    else -> null
                }
            }.filter { !it.isExpiredAt(currentDate) }
            // The stored set is replaced wholesale by this filtered copy.
            localDataSource.replaceNotices(ArrayList(filteredCampaigns))
            localDataSource.markNoticeRead(cacheKeyFirst)
        } catch (throwable: Throwable) {
            // Failures here surface as a CampaignStoreException, distinct from the
            // CampaignException thrown by the per-user fetch.
            throw CampaignStoreException(throwable)
        }
    }
}
