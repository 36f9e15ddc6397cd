/*
 * Keeps a local cache of mileage campaigns in step with a remote source and serves reads from that
 * cache. Two refresh paths each own an interval key and mark it updated only after saving: the
 * list refresh needs a verified, enabled member, while the notification refresh needs no member
 * data. Entry posts remotely, then invalidates the list key and rewrites the cached entry state.
 */
package jp.co.lorrovia.domain.scenes.mileagecampaign.model

import app.config2.IntervalPresets
import mileagesource.MileageCampaignDataSource
import mileage.MileageCampaignRepository as MileageCampaignRemoteDataSource
import app.mileage2.MileageCampaign
import mileage.MileageCampaignStatusException as MileageCampaignException
import app.error.CodedException
import javax.inject.Inject
import java.net.URI
import java.net.URL
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModel
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import app.query.QueryBuilder
import app.mileage.MileageCampaignApi as MileageCampaignRepository
import app.auth.MemberCardView

class MileageCampaignRepositoryImpl @Inject constructor(
    private val remote: MileageCampaignRemoteDataSource,
    private val local: MileageCampaignDataSource,
    private val userDataModel: MemberCardView,
    private val memberCardSettingModel: MembershipCardRepository,
    private val logMonitoringHeaderModel: LogHeaderModel,
) :
    MileageCampaignRepository {

    /**
     * Key for the notification refresh, on the thirty-minute preset.
     */
    private val campaignTopKey = IntervalPresets.ThirtyAndFiveMinuteIntervals.thirtyMinuteInterval

    /**
     * Key for the member list refresh, on the five-minute preset, which entry invalidates.
     */
    private val campaignListKey = IntervalPresets.ThirtyAndFiveMinuteIntervals.fiveMinuteInterval


    override suspend fun fetchCampaign(campaignId: String): MileageCampaign? {
        // Not forced, so the list is fetched only when its key is due; the lookup then reads the
        // cache.
        setPushEnabled(false)
        return local.findCampaign(campaignId)
    }

    override suspend fun setPushEnabled(force: Boolean) {
        val info = userDataModel
        // Ineligible members get no refresh and the cache stays as it is.
        if (!info.isVerified || !info.isEnabled) {
            return
        }
        if (!force && !local.isRefreshNeeded(campaignListKey)) {
            return
        }
        // Throws IllegalStateException when the owner is null even though the member passed the
        // checks above.
        val sessionId = checkNotNull(info.owner).pointCardId
        val memberNumber = checkNotNull(info.owner).lid
        val campaigns = remote.fetchCampaignList(memberNumber, sessionId)
        local.saveCampaigns(campaigns)
        // Marked only after a successful save, so if the fetch throws, the key stays due and the
        // next call retries.
        local.markUpdated(campaignListKey)
    }

    override suspend fun getMyPageToken(url: String?): MileageCampaignMyPageToken {
        // A null url makes URL throw MalformedURLException.
        val urls = URL(url)
        val memberTokenResult = checkNotNull(memberCardSettingModel.fetchTorteBex())
        val cookieToken = this.memberCardSettingModel.toCookieHeader(memberTokenResult)

        // Keeps only scheme, host and path, so any port and the query are dropped here; the query
        // moves into the post data below.
        val pageUrl = URI(
            urls.protocol,
            urls.host,
            urls.path,
            null
        ).toString()
        val urlData = QueryBuilder.buildQuery(urls.query, userDataModel)

        //headerの設定
        val xAppAgent = ("&X-App-Agent=${logMonitoringHeaderModel.buildHeader()}")
        // Each header is appended as an extra ampersand-led parameter after the query data.
        val xAuthorization = ("&X-Authorization=$cookieToken")
        val tokenData = MileageCampaignMyPageToken(
            url = pageUrl,
            torteBex = memberTokenResult,
            originalPostData = urlData + xAppAgent + xAuthorization
        )

        return tokenData
    }

    override suspend fun setNotificationEnabled(force: Boolean) {
        // Unlike the list refresh, this has no member check and replaces the cached campaigns
        // rather than saving into them.
        if (force || local.isRefreshNeeded(campaignTopKey)) {
            val campaigns = remote.fetchPushCampaigns()
            local.replaceCampaigns(campaigns)
            local.markUpdated(campaignTopKey)
        }
    }

    override suspend fun fetchCampaigns(): List<MileageCampaign> {
        val campaigns = local.loadCampaigns()
        return campaigns.filter {
            val now = OffsetDateTime.now()
            val start = it.entryStartDate
            val end = it.entryEndDate
            val state = it.status
            // Campaigns lacking either date are dropped. Not-entered or stateless campaigns must
            // fall within start to end inclusive; entered ones stay from start onward even after
            // end ends, so an entered campaign that ended yesterday is kept, a not-entered one is
            // not.
            start != null && end != null &&
                    when (state) {
                        null, is MileageCampaign.EntryState.NotEntry -> !now.isBefore(start) && !now.isAfter(
                            end
                        )
                        is MileageCampaign.EntryState.EntryCompleted -> !now.isBefore(start)
                    }
        }
    }

    override suspend fun fetchLatestCampaign() {
        // Invalidating both keys makes the next refresh of each run regardless of its interval.
        campaignTopKey.run {
            local.invalidate(this)
        }
        campaignListKey.run {
            local.invalidate(this)
        }
        local.refreshLatest()
    }

    override suspend fun updateCampaign(campaign: MileageCampaign): MileageCampaign? {
        val info = userDataModel
        // Missing values are posted as empty strings.
        val nickname = info.nickname ?: ""
        val password = info.password ?: ""
        // 会員種別の序数から区分値を決める
        val type = when (checkNotNull(info.owner).type.ordinal) {
            1 -> "0"
            2 -> "1"
            else -> throw CodedException(0)
        }
        val sessionId = checkNotNull(info.owner).pointCardId

        remote.postEntry(campaign.campaignId, nickname, password, type, sessionId)

        // Makes the next unforced list refresh fetch again.
        local.invalidate(campaignListKey)
        // Throws when no cached entry state exists for the campaign.
        val entryState = local.findEntryState(campaign.campaignId) ?: throw MileageCampaignException()
        local.saveEntryState(
            MileageCampaign.EntryState.EntryCompleted(entryState.campaignId, entryState.stampsNumber)
        )
        // Returns null if the campaign is not in the cache.
        return local.findCampaign(campaign.campaignId)
    }

}
