/*
 * Fetches mileage campaign data and submits campaign entries through two Retrofit services. Each
 * enqueued call becomes a suspending function by way of suspendCoroutine. Status and entry
 * requests go through the campaign API service, while the campaign list comes from the separate
 * www service. In each method, success resumes the coroutine with mapped domain values, and an
 * error resumes it by throwing the reported exception to the caller.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.api

import app.network.callback.ApiCallback
import app.mileage2.MileageCampaign
import javax.inject.Inject
import app.mileage.campaign.CampaignEntryRequest
import jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageCampaignApiService
import jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageWwwApiService
import jp.co.lorrovia.utils.DateHolder
import mileage.MileageCampaignRepository
import app.network.ApiClient
import app.mileage3.MemberIdRequest
import java.time.OffsetDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps no state of its own beyond the injected services and the ApiClient that it hands to every
 * ApiCallback.
 */
class MileageCampaignRepositoryImpl @Inject constructor(
    private val wwwApiService: MileageWwwApiService,
    private val apiService: MileageCampaignApiService,
    private val okHttpSingleton: ApiClient,
) : MileageCampaignRepository {
    /**
     * Returns one entry state per campaign in the response. A null campaign list yields an empty
     * list rather than an error.
     */
    override suspend fun getMileageCampaignStatus(
        memberId: String,
        memberIdType: String,
    ): List<MileageCampaign.EntryState> = suspendCoroutine { cont ->
        val request = MemberIdRequest(memberId, memberIdType)
        apiService.getMileageCampaignStatus(request).enqueue(
            ApiCallback(
                onSuccess = { response ->
                    cont.resume(response.getCampaignList().orEmpty().map {
                        // fromRaw builds the domain entry state from the raw entry status and
                        // campaign id, and the response's point count is passed in as the stamps
                        // number.
                        MileageCampaign.EntryState.fromRaw(
                            rawStatus = it.entryStatus,
                            campaignId = it.campaignId,
                            stampsNumber = it.pointCnt,
                        )
                    }
                    )
                },
                onError = { cont.resumeWithException(it) },
                okHttpSingleton = okHttpSingleton
            ))
    }

    override suspend fun entryMileageCampaign(
        memberId: String,
        campaignId: String,
        campaignType: String,
        optionalValue1: String?,
        optionalValue2: String?
    ): Unit = suspendCoroutine { cont ->
        val currentTime = OffsetDateTime.now()
        // The request carries the device's current time with its offset, read once when the entry
        // is made. Both optional values may be null.
        val request = CampaignEntryRequest(memberId, campaignId, campaignType, optionalValue1, optionalValue2, currentTime)
        val call = apiService.entryMileageCampaign(request)
        call.enqueue(
            ApiCallback(
                onSuccess = {
                    cont.resume(Unit)
                },
                onError = {
                    cont.resumeWithException(it)
                },
                okHttpSingleton = okHttpSingleton
            )
        )
    }

    /**
     * Maps every listed campaign to a domain object. Its four date fields are parsed with the
     * yyyyMMddHHmmss pattern and the lenient flag set. The remaining display fields are copied
     * unchanged, and the last constructor argument is always null.
     */
    override suspend fun getMileageCampaigns(): List<MileageCampaign> =
        suspendCoroutine { cont ->
            wwwApiService.getMileageCampaigns().enqueue(
                ApiCallback(
                onSuccess = {
                    cont.resume(it.list.map { entity ->
                        MileageCampaign(
                            entity.campaignId,
                            entity.campaignType,
                            entity.campaignName,
                            entity.thumbnailImgUrl,
                            DateHolder.DateTimeUtils.parseDateTime(
                                entity.campaignStartDate, "yyyyMMddHHmmss", isLenient = true
                            ),
                            DateHolder.DateTimeUtils.parseDateTime(
                                entity.campaignEndDate, "yyyyMMddHHmmss", isLenient = true
                            ),
                            entity.priorityNo,
                            DateHolder.DateTimeUtils.parseDateTime(
                                entity.startDate, "yyyyMMddHHmmss", isLenient = true
                            ),
                            DateHolder.DateTimeUtils.parseDateTime(
                                entity.endDate, "yyyyMMddHHmmss", isLenient = true
                            ),
                            entity.apliMainImage,
                            entity.apliExTextUp, entity.apliExTextUnder, entity.campaignTopUrl, entity.myPageUrl,
                            null
                        )
                    }
                    )
                },
                onError = { cont.resumeWithException(it) },
                okHttpSingleton = okHttpSingleton
            ))
        }
}
