package jp.co.lorrovia.data.scenes.coupon.api

import appcoupon.BarCodeResponse
import coupon2.CouponCampaignRequest
import appcoupon.CouponIdsRequest
import bonuspointentry.BonusPointEntryRequest
import coupon.data.CouponRequestBase
import coupon.data.MemberProfileRequest
import app.coupon.model.CouponEntry
import app.network.callback.ApiCallback
import campaigncoupon.CouponCouponRequest
import couponissue.CouponIssueRequest
import app.coupon.state.CouponBarcodeInfo
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponIdentity
import couponmodel.CouponItemCode
import app.coupon.state.CouponListItems
import app.coupon.state.CouponMetadata
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.CouponSummary
import app.coupon.state.CouponTerm
import app.coupon.state.TrialCouponList
import couponstate.CouponRequest
import couponstate.CouponStateListResponse
import app.error.AppException
import app.error.PointCardTypeException
import app.network.ApiClient
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponApliApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2ApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2PlainApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCouponApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService
import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponItemEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.utils.DateTimeUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import mapper.BonusPointMapper
import app.config2.PointCard
import app.coupon2.CouponCatalog
import app.coupon4.CouponRepository
import coupon.response.CouponCheckRequest
import reservationcancel.CouponCodesRequest
import app.coupon.request.MemberInfoRequest

/**
 * クーポン機能に関するリポジトリ実装クラス
 */
class CouponRepositoryImpl @Inject constructor(
    private val couponCouponApiService: CouponCouponApiService,
    private val couponCoupon2ApiService: CouponCoupon2ApiService,
    private val couponCoupon2PlainApiService: CouponCoupon2PlainApiService,
    private val couponWwwApiService: CouponWwwApiService,
    private val couponApliApiService: CouponApliApiService,
    private val okHttpSingleton: ApiClient,
) : CouponRepository {

    /**
     * When the body has no campaign coupon list, the result is empty, not an error. Both dates are
     * parsed with the 14-digit pattern yyyyMMddHHmmss.
     */
    override suspend fun getCampaignCoupons(): List<CampaignCoupon> = suspendCoroutine { cont ->
        couponWwwApiService.getCampaignCouponList().enqueue(
            ApiCallback(
                { body ->
                    val payloads = (body.campaignCoupons ?: emptyList()).map { item ->
                        CampaignCoupon(
                            null,
                            CampaignCoupon.CampaignCouponId(
                                item.campaignId, item.subCampaignId, item.campaignCode
                            ),
                            item.title,
                            item.code,
                            DateTimeUtils.parseDateTime(item.melomaDate, "yyyyMMddHHmmss", true),
                            DateTimeUtils.parseDateTime(item.limitDate, "yyyyMMddHHmmss", true),
                            null,
                        )
                    }
                    cont.resume(payloads)
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Each entity's two timestamps come from separate now() calls, so they can differ by a few
     * nanoseconds. A missing list in the body becomes an empty list, not an error.
     */
    override suspend fun getNonPointMemberCouponList(): CouponListItems = suspendCoroutine { cont ->
        couponWwwApiService.getNonPointMemberCouponList().enqueue(
            ApiCallback(
                { body ->
                    val nonPointMemberCoupons = body.nonPointMemberCoupons?.map { item ->
                        NonPointMemberCouponItemEntity(
                            null,
                            item.couponId,
                            item.couponName,
                            item.couponType,
                            item.campaignId,
                            item.title,
                            item.benefitText,
                            item.benefitDetail,
                            item.imageUrl,
                            item.detailImageUrl,
                            item.description,
                            item.notice,
                            item.memberType,
                            OffsetDateTime.now(),
                            OffsetDateTime.now(),
                            null,
                            null,
                            null,
                            item.startDateTime,
                            item.endDateTime,
                        )
                    } ?: emptyList()
                    val flyerCoupons = body.flyerCoupons?.map { item ->
                        FlyerCouponItemEntity(
                            null,
                            item.couponId,
                            item.couponName,
                            item.couponType,
                            item.campaignId,
                            item.title,
                            item.benefitText,
                            item.benefitDetail,
                            item.imageUrl,
                            item.detailImageUrl,
                            item.description,
                            item.notice,
                            OffsetDateTime.now(),
                            OffsetDateTime.now(),
                            null,
                            null,
                            null,
                            item.startDateTime,
                            item.endDateTime,
                        )
                    } ?: emptyList()
                    val maintenance = body.maintenance
                    // A MaintenanceInfo is always produced. When the body has no maintenance
                    // block, all three of its fields are null.
                    val maintenanceInfo = MaintenanceInfo(maintenance?.title, maintenance?.message, maintenance?.url)
                    // 各クーポンの itemCodes をクーポン ID と組にして一つのリストにまとめる
                    val nonPointMemberItemCodes = body.nonPointMemberCoupons?.flatMap { item ->
                        item.itemCodes?.map { itemCode ->
                            CouponItemCode(item.couponId ?: "", itemCode)
                        } ?: emptyList()
                    } ?: emptyList()
                    // A flyer coupon without an ID is still kept and paired with "". A coupon with
                    // no item codes contributes nothing here.
                    val flyerItemCodes = body.flyerCoupons?.flatMap { item ->
                        item.itemCodes?.map { itemCode ->
                            CouponItemCode(item.couponId ?: "", itemCode)
                        } ?: emptyList()
                    } ?: emptyList()
                    // Item codes from non-point-member coupons come first, followed by flyer
                    // codes. Both lists are kept flat, so one coupon ID can appear once for each
                    // of its item codes.
                    cont.resume(
                        CouponListItems(
                            nonPointMemberCoupons,
                            flyerCoupons,
                            maintenanceInfo,
                            nonPointMemberItemCodes + flyerItemCodes,
                        )
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * The total count is passed through from the body as is, so it may differ from the size of the
     * mapped list.
     */
    override suspend fun getTrialCouponList(): TrialCouponList = suspendCoroutine { cont ->
        couponWwwApiService.getTrialCouponList().enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        TrialCouponList(
                            body.trialCoupons?.map { item ->
                                TrialCouponItemEntity(
                                    null,
                                    item.couponId,
                                    item.trialCampaignCode,
                                    item.trialCampaignId,
                                    item.trialCampaignSubId,
                                    item.trialCampaignSubTitle,
                                    item.trialCampaignTitle,
                                    item.trialCampaignDesc,
                                    item.campaignCode,
                                    item.campaignId,
                                    item.campaignTitle,
                                    item.menuDate,
                                    item.melomaDate,
                                    item.limitDate,
                                    item.imageUrl,
                                    item.participationState,
                                    item.displayState,
                                    item.received,
                                    item.entryCount,
                                    item.receivedCount,
                                    item.usedCount,
                                    item.trialCouponItemType,
                                    item.accountType,
                                    OffsetDateTime.now(),
                                    OffsetDateTime.now(),
                                )
                            } ?: emptyList(),
                            body.totalCount,
                        )
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * This is the not-logged-in variant, so it sends only an empty base request with no card or
     * member data. A bonus point with no groups is paired with an empty list.
     */
    override suspend fun getBonusPointList(): List<Pair<CouponEligibility, List<CouponSelection>>> =
        suspendCoroutine { cont ->
            couponCoupon2PlainApiService.getBonusPointListNotLogin(
                CouponRequestBase()
            ).enqueue(
                ApiCallback(
                    { body ->
                        cont.resume(
                            body.bonusPoints?.map { item ->
                                BonusPointMapper.toBonusPoint(item) to (item.groups?.map {
                                    BonusPointMapper.toBonusPointGroup(it)
                                } ?: emptyList())
                            } ?: emptyList()
                        )
                    },
                    { cont.resumeWithException(it) },
                    okHttpSingleton,
                )
            )
        }

    /**
     * The coupon ID list from the body is returned without being copied or filtered.
     */
    override suspend fun getCouponIds(): List<String> = suspendCoroutine { cont ->
        couponWwwApiService.getAppCouponDefinition().enqueue(
            ApiCallback(
                { body -> cont.resume(body.couponIds) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * A coupon without a campaign ID throws AppException before any request is built.
     */
    override suspend fun updateNonPointCoupon(
        nonPointCoupon: NonPointMemberCouponItem, lid: String
    ): BarCodeResponse =
        suspendCoroutine { cont ->
            couponApliApiService.getBarCode(
                CouponCampaignRequest(
                    lid, nonPointCoupon.campaignId ?: throw AppException()
                )
            ).enqueue(
                ApiCallback(
                    { body -> cont.resume(body) },
                    { cont.resumeWithException(it) },
                    okHttpSingleton,
                )
            )
        }

    /**
     * The request is built before the service is chosen, so a non-numeric card ID fails here even
     * when the state type has no matching call. The card ID is zero-padded to 20 digits: 1234
     * becomes "00000000000000001234". toLong() throws NumberFormatException for anything that is
     * not a whole number, and that exception reaches the caller directly because it is thrown
     * before anything is enqueued.
     */
    override suspend fun updateCouponState(
        pointCard: PointCard,
        couponStateType: CouponStateItem.CouponStateType,
    ): CouponStateListResponse = suspendCoroutine { cont ->
        val request = CouponRequest(
            pointCard.lid,
            String.format("%020d", pointCard.pointCardId.toLong()),
            couponStateType.code,
        )
        // 0: クーポン状態一覧, 1: マイボックスのクーポン状態一覧
        val call = when (couponStateType.ordinal) {
            // Routing follows the enum's declaration order, not its code. Reordering or inserting
            // constants in CouponStateType silently swaps these endpoints, and any ordinal above 1
            // throws before a request is sent.
            0 -> couponCoupon2ApiService.getCouponStateList(request)
            1 -> couponCouponApiService.getMyBoxCouponStateList(request)
            else -> throw NoWhenBranchMatchedException()
        }
        // The continuation is resumed exactly once, from either the success or the failure lambda
        // of ApiCallback. suspendCoroutine does not react to cancellation, so the caller stays
        // suspended until one of them fires, and cancelling the caller does not cancel this call.
        call.enqueue(
            ApiCallback(
                { body -> cont.resume(body) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * imageUrl and subtitle must both be present, or AppException is thrown before the call is
     * made. A missing state list or group list in the response maps to an empty list.
     */
    override suspend fun getStoreCoupons(
        pointCard: PointCard,
        pointInfo: CouponCatalog,
    ): List<Pair<CouponTerm, List<CouponStatus>>> = suspendCoroutine { cont ->
        couponCoupon2ApiService.getBonusPointStateList(
            CouponEntry(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                pointInfo.imageUrl ?: throw AppException(),
                pointInfo.subtitle ?: throw AppException(),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        body.bonusPointStates?.map {
                            // The entry time is parsed with the pattern yyyyMMddHHmmss, i.e. 14
                            // digits covering year through second.
                            SpecialPointStateEntity(
                                null,
                                it.campaignId,
                                it.entryStatus,
                                it.entryCount,
                                DateTimeUtils.parseDateTime(it.entryDateTime, "yyyyMMddHHmmss", true),
                                OffsetDateTime.now(),
                                OffsetDateTime.now(),
                            ) to (it.groups?.map { item ->
                                SpecialPointStateGroupEntity(
                                    null,
                                    item.groupId,
                                    item.groupName ?: "",
                                    item.entryStatus,
                                    OffsetDateTime.now(),
                                    OffsetDateTime.now(),
                                )
                            } ?: emptyList())
                        } ?: emptyList()
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * The campaign and group IDs are forwarded unchanged, together with the padded card ID.
     */
    override suspend fun getCouponDetail(
        pointCard: PointCard,
        campaignId: String,
        groupId: String,
    ): CouponIdentity = suspendCoroutine { cont ->
        couponCoupon2ApiService.doBonusPointEntry(
            BonusPointEntryRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                campaignId,
                groupId,
            )
        ).enqueue(
            ApiCallback(
                { body -> cont.resume(body) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * The three opt-in values are passed as given, and any of them may be null. The response body
     * is returned unchanged.
     */
    override suspend fun saveCouponSettings(
        lawsonId: String, companyOptin: String?, lapiOptin: String?, lmediaOptin: String?
    ): String? =
        suspendCoroutine { cont ->
            couponApliApiService.getCampaignCouponBarCode(
                CouponCouponRequest(
                    lawsonId, companyOptin, lapiOptin, lmediaOptin
                )
            ).enqueue(
                ApiCallback(
                    { body -> cont.resume(body) },
                    { cont.resumeWithException(it) },
                    okHttpSingleton,
                )
            )
        }

    /**
     * This call needs the same catalog fields as getStoreCoupons. Each bonus point is paired with
     * its mapped groups, and missing lists become empty.
     */
    override suspend fun getPairedCoupons(
        pointCard: PointCard, pointInfo: CouponCatalog
    ): List<Pair<CouponEligibility, List<CouponSelection>>> = suspendCoroutine { cont ->
        couponCoupon2PlainApiService.getBonusPointList(
            MemberProfileRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                pointInfo.imageUrl ?: throw AppException(),
                pointInfo.subtitle ?: throw AppException(),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        body.bonusPoints?.map {
                            BonusPointMapper.toBonusPoint(it) to (it.groups?.map { item ->
                                BonusPointMapper.toBonusPointGroup(item)
                            } ?: emptyList())
                        } ?: emptyList()
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * The coupon's code, title text and name are sent as given, with no null checks in this
     * method.
     */
    override suspend fun getCouponStatus(
        item: CouponStateItem, pointCard: PointCard,
    ): CouponBarcodeInfo {
        return suspendCoroutine { cont ->
            couponCoupon2ApiService.doCouponReservationCancel(
                CouponCodesRequest(
                    pointCard.lid,
                    String.format("%020d", pointCard.pointCardId.toLong()),
                    item.code,
                    item.titleText,
                    item.name
                )
            ).enqueue(
                ApiCallback(
                    { cont.resume(it) },
                    { cont.resumeWithException(it) },
                    okHttpSingleton,
                )
            )
        }
    }

    /**
     * A missing image URL raises PointCardTypeException carrying the card type. Every other
     * missing field raises a plain AppException. All of these checks run while the request is
     * built, so no call is made when one fails.
     */
    override suspend fun getTrialCoupon(
        item: TrialCouponItem, pointCard: PointCard, pointInfo: CouponCatalog,
    ): CouponSummary = suspendCoroutine { cont ->
        couponCoupon2ApiService.doCouponReservation(
            CouponCheckRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                item.name ?: throw AppException(),
                pointInfo.imageUrl ?: throw PointCardTypeException(pointCard.type),
                pointInfo.code ?: throw AppException(),
                pointInfo.title ?: throw AppException()
            )
        ).enqueue(
            ApiCallback(
                { cont.resume(it) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * The image URL, code and title must all be present on the catalog, or AppException is thrown
     * before the call. A missing special coupon list yields an empty result.
     */
    override suspend fun getSpecialCoupons(
        pointCard: PointCard, pointInfo: CouponCatalog
    ): List<SpecialCouponItem> = suspendCoroutine { cont ->
        couponCoupon2PlainApiService.getSpecialCouponList(
            MemberInfoRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                pointInfo.imageUrl ?: throw AppException(),
                pointInfo.code ?: throw AppException(),
                pointInfo.title ?: throw AppException(),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        body.specialCoupons?.map {
                            SpecialCouponItemEntity(
                                null,
                                it.couponItemId,
                                it.subCampaignId,
                                it.campaignCode,
                                it.imageUrl,
                                it.title,
                                it.expirationText,
                                it.campaignId,
                                it.color,
                                it.kind,
                                it.campaignType,
                                it.campaignUrl,
                                it.menuDate,
                                it.modalText,
                                it.makingText,
                                it.no,
                                it.displayState,
                                it.displayState2,
                                it.melomaDate,
                                OffsetDateTime.now(),
                                OffsetDateTime.now(),
                            )
                        } ?: emptyList()
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * isSelectable is sent as the two-character flag "01" when true and "00" when false.
     */
    override suspend fun getCouponState(
        item: CouponStateItem,
        pointCard: PointCard,
        pointInfo: CouponCatalog,
    ): CouponMetadata = suspendCoroutine { cont ->
        couponCouponApiService.doCouponIssue(
            CouponIssueRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                item.code,
                item.titleText,
                item.name,
                if (item.isSelectable) "01" else "00",
                pointInfo.imageUrl ?: throw PointCardTypeException(pointCard.type),
                pointInfo.code ?: throw AppException(),
                pointInfo.title ?: throw AppException()
            )
        ).enqueue(
            ApiCallback(
                { cont.resume(it) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * The count sent with the request is taken from targets itself, so it always equals the number
     * of entries. An empty list sends a count of 0 with no entries.
     */
    override suspend fun saveCouponList(
        lawsonId: String, targets: ArrayList<String>
    ): CouponIdsResult = suspendCoroutine { cont ->
        couponApliApiService.getAppCouponStateList(
            CouponIdsRequest(
                lawsonId,
                targets.size,
                targets.map { CouponIdsRequest.CampaignIdEntry(it) },
            )
        ).enqueue(
            ApiCallback(
                { cont.resume(it) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * This uses the same issue endpoint as getCouponState. The code and title are always null here
     * and the flag is always "01". A missing name or catalog field throws before the request is
     * sent.
     */
    override suspend fun getSpecialCouponState(
        item: SpecialCouponItem, pointCard: PointCard, pointInfo: CouponCatalog,
    ): CouponMetadata = suspendCoroutine { cont ->
        couponCouponApiService.doCouponIssue(
            CouponIssueRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                null,
                null,
                item.name ?: throw AppException(),
                "01",
                pointInfo.imageUrl ?: throw PointCardTypeException(pointCard.type),
                pointInfo.code ?: throw AppException(),
                pointInfo.title ?: throw AppException()
            )
        ).enqueue(
            ApiCallback(
                { cont.resume(it) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }
}
