/*
 * Fetches event coupon data over the network and turns the responses into domain objects. Each
 * suspend method enqueues a Retrofit call through ApiCallback and bridges it to coroutines with
 * suspendCoroutine. On success it resumes with the mapped list, and on failure it resumes with the
 * error. callEventCouponsApi sends the token fields and campaign ids as one request object and
 * gets back barcode states for each campaign. getEventCoupons takes no input and reads the coupon
 * list from a second service.
 */
package jp.co.lorrovia.data.scenes.belrarix.api

import javax.inject.Inject
import app.belrarix.BelraRixRequest
import app.belrarix.repository2.BelraRixRemote
import app.network.ApiClient
import app.network.callback.ApiCallback

import jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService
import jp.co.lorrovia.data.scenes.belrarix.api.service.BelraRixApiService
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixState
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import jp.co.lorrovia.utils.DateHolder

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BelraRixRepository @Inject constructor(
    private val belraRixApiService: BelraRixApiService,
    private val couponWwwApiService: CouponWwwApiService,
    private val okHttpSingleton: ApiClient
) : BelraRixRemote {

    override suspend fun callEventCouponsApi(
        eldaRioToken: EldaRioToken,
        type: Int,
        campaignIds: ArrayList<String>
    ): List<BelraRixState> = suspendCoroutine { continuation ->
        val token = eldaRioToken.token
        val sid = eldaRioToken.sid
        val sid2 = eldaRioToken.sid2
        // Each campaign id string is wrapped in its own item, so three ids give three
        // CampaignIdItem entries in the same order.
        val campaignIdItems = ArrayList(campaignIds.map { BelraRixRequest.CampaignIdItem(it) })
        val params = BelraRixRequest(token, sid, sid2, type, campaignIdItems)
        belraRixApiService.getBelraRixStates(params).enqueue(ApiCallback({
            val campaignList = it.campaignList
            // A null campaign list gives an empty result rather than an error, so callers cannot
            // tell no campaigns from a missing field.
            val belraRixStates = campaignList?.map {
                BelraRixState(
                    it.campaignId,
                    it.couponBarcode,
                    it.couponBarcodeNumber,
                    DateHolder.DateTimeUtils.parseDateTime(it.issueDate, "yyyyMMddHHmmss", true)
                )
            } ?: emptyList()
            continuation.resume(belraRixStates)
        }, {
            continuation.resumeWithException(it)
        }, okHttpSingleton))
    }

    override suspend fun getEventCoupons(): List<BelraRix> = suspendCoroutine { continuation ->
        couponWwwApiService.getNonPointMemberCouponList().enqueue(ApiCallback({
            val belraRixList = it.belraRixList
            // As with the states call, a missing list becomes empty, campaignId falls back to an
            // empty string, and eventType stays null when absent.
            val eventCoupons = belraRixList?.map {
                BelraRix(
                    it.campaignId ?: "",
                    it.tagText,
                        it.eventType?.let { BelraRix.EventType.fromCode(it) }, // マッピング
                    it.couponName,
                    it.thumbnailImage,
                    it.couponExplain,
                    DateHolder.DateTimeUtils.parseDateTime(it.displayStartAt, "yyyyMMddHHmmss", true),
                    DateHolder.DateTimeUtils.parseDateTime(it.displayEndAt, "yyyyMMddHHmmss", true),
                    it.notandum
                )
            } ?: emptyList()
            continuation.resume(eventCoupons)
        }, { continuation.resumeWithException(it) }, okHttpSingleton))
    }
}
