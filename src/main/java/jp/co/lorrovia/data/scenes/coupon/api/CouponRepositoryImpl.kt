/*
 * Implements the coupon repository by sending requests through five injected API services and
 * suspending each caller until the response arrives. Every method builds a request, enqueues it,
 * and waits inside suspendCoroutine until the ApiCallback either resumes with the mapped body or
 * resumes with the exception. Member requests identify the member by lid plus the point card ID
 * zero-padded to 20 digits. Image URL, code, title or subtitle come from CouponCatalog, and a
 * required null value throws before anything is sent. Responses become storage entities stamped
 * with the current time, or domain objects, with null lists turned into empty ones. The calls
 * share no state except the injected services and the ApiClient that every callback receives.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.config2.PointCard
import app.coupon.CouponRequest
import app.coupon.model.CouponEntryRequest
import app.coupon.model2.CampaignMemberRequest
import app.coupon.request.MemberInfoRequest
import app.coupon.state.AppCouponState
import app.coupon.state.CouponBarcodeInfo
import app.coupon.state.CouponCodes
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponFilterTag
import app.coupon.state.CouponIdentity
import app.coupon.state.CouponListItems
import app.coupon.state.CouponMetadata
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.CouponSummary
import app.coupon.state.CouponTerm
import app.coupon.state.TrialCouponList
import app.coupon2.CouponCatalog
import app.coupon4.CouponRepository
import app.coupon6.CouponRegisterRequest
import app.error.PointCardTypeException
import app.error.TitledException
import app.network.ApiClient
import app.network.callback.ApiCallback
import coupon.data.CouponRequestBase
import coupon.data.MemberProfileRequest
import coupon.response.CouponCheckRequest
import coupon.ticket.CouponTicketRequest
import coupon2.CampaignIdsRequest
import coupon2.CouponCampaignRequest
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponApliApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2ApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2PlainApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCouponApiService
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupEntity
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
import coupon.data.CampaignListResponse as BonusPointListResponse
import coupon2.CouponListResponse as NonPointMemberCouponListResponse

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
     * Fetches the public campaign coupon list and turns each item into a CampaignCoupon keyed by
     * campaign, gift and coupon code. Start and end dates are parsed from 14-digit yyyyMMddHHmmss
     * strings, and the first and last constructor slots are left null. A null coupons array yields
     * an empty list rather than an error.
     */
    override suspend fun getCampaignCoupons(): List<CampaignCoupon> = suspendCoroutine { cont ->
        couponWwwApiService.getCampaignCouponList().enqueue(
            ApiCallback(
                { body ->
                    val payloads = (body.coupons ?: emptyList()).map { item ->
                        CampaignCoupon(
                            null,
                            CampaignCoupon.CampaignCouponId(
                                item.campaignId, item.giftId, item.couponCode
                            ),
                            item.apliCouponName,
                            item.thumbnailImgUrl,
                            DateTimeUtils.parseDateTime(item.couponStartDate, "yyyyMMddHHmmss", true),
                            DateTimeUtils.parseDateTime(item.couponEndDate, "yyyyMMddHHmmss", true),
                            null,
                        )
                    }
                    // Resuming once is what ends the suspension, and the failure lambda below is
                    // the only other way out. If neither fires, the caller stays suspended,
                    // because suspendCoroutine does not react to cancellation.
                    cont.resume(payloads)
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Loads non-point-member and flyer coupons from one response and returns them with maintenance
     * info and a flattened tag list. Each item becomes a storage entity stamped twice with
     * OffsetDateTime.now() at mapping time, with three trailing slots left null. The timestamps
     * therefore reflect when the response was mapped, not any server-side time.
     */
    override suspend fun getCouponStatus(): CouponListItems? = suspendCoroutine { cont ->
        couponWwwApiService.getNonPointMemberCouponList().enqueue(
            ApiCallback<NonPointMemberCouponListResponse>(
                { body ->
                    val nonPointMemberCoupons = body.couponList?.map { item ->
                        NonPointMemberCouponItemEntity(
                            null,
                            item.campaignId,
                            item.tagText,
                            item.dispType,
                            item.couponName,
                            item.thumbnailImage,
                            item.barcode,
                            item.barcodeNo,
                            item.displayStartAt,
                            item.displayEndAt,
                            item.couponExplain,
                            item.notandum,
                            item.divideType,
                            OffsetDateTime.now(),
                            OffsetDateTime.now(),
                            null,
                            null,
                            null,
                            item.discountType,
                            item.discountValue,
                        )
                    } ?: emptyList()
                    // Flyer entities take the same fields as the non-point-member ones except
                    // divideType, which this constructor has no slot for. A null flyerCouponList
                    // gives an empty list, so CouponListItems always receives non-null coupon
                    // lists.
                    val flyerCoupons = body.flyerCouponList?.map { item ->
                        FlyerCouponItemEntity(
                            null,
                            item.campaignId,
                            item.tagText,
                            item.dispType,
                            item.couponName,
                            item.thumbnailImage,
                            item.barcode,
                            item.barcodeNo,
                            item.displayStartAt,
                            item.displayEndAt,
                            item.couponExplain,
                            item.notandum,
                            OffsetDateTime.now(),
                            OffsetDateTime.now(),
                            null,
                            null,
                            null,
                            item.discountType,
                            item.discountValue,
                        )
                    } ?: emptyList()
                    val maintenance = body.maintInfo
                    // A MaintenanceInfo is built even when maintInfo is absent, with from, to and
                    // message all null in that case. Callers always get an object and must inspect
                    // its fields to tell whether maintenance applies.
                    val maintenanceInfo = MaintenanceInfo(maintenance?.maintFrom, maintenance?.maintTo, maintenance?.maintMessage)
                    // 各クーポンの filterTag をクーポンのキャンペーン ID と組にして一つのリストにまとめる
                    val nonPointMemberTags = body.couponList?.flatMap { item ->
                        item.filterTag?.map { tag ->
                            CouponFilterTag(item.campaignId ?: "", tag)
                        } ?: emptyList()
                    } ?: emptyList()
                    // A flyer coupon without an ID is still kept and paired with "". A coupon with
                    // no tags contributes nothing here.
                    val flyerTags = body.flyerCouponList?.flatMap { item ->
                        item.filterTag?.map { tag ->
                            CouponFilterTag(item.campaignId ?: "", tag)
                        } ?: emptyList()
                    } ?: emptyList()
                    // Tags from non-point-member coupons come first, followed by flyer tags. Both
                    // lists are kept flat, so one campaign ID can appear once for each of its tags.
                    cont.resume(
                        CouponListItems(
                            nonPointMemberCoupons,
                            flyerCoupons,
                            maintenanceInfo,
                            nonPointMemberTags + flyerTags,
                        )
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Fetches the trial coupon list and wraps the mapped entities together with
     * body.couponListCnt. The count is passed through as received and is not recomputed from the
     * list. When coupon is null, the list is empty while the count still holds whatever the server
     * sent.
     */
    override suspend fun getSettings(): TrialCouponList? = suspendCoroutine { cont ->
        couponWwwApiService.getTrialCouponList().enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        TrialCouponList(
                            body.coupon?.map { item ->
                                TrialCouponItemEntity(
                                    null,
                                    item.couponCode,
                                    item.couponType,
                                    item.couponName,
                                    item.usePoint,
                                    item.thumbnailImage,
                                    item.displayStartAt,
                                    item.reserveEndAt,
                                    item.displayEndAt,
                                    item.couponExplain,
                                    item.notandum,
                                    item.quantityLimitFlag,
                                    item.couponLimitCnt,
                                    item.totalCouponCnt,
                                    item.lidLimited,
                                    item.reservableTag,
                                    item.stockStatus,
                                    item.reserveTicketStopFlag,
                                    item.alcoholCoupon,
                                    item.lawsonCreditMemberViewFlag,
                                    item.otherCreditMemberViewFlag,
                                    item.lawsonCashMemberViewFlag,
                                    item.otherCashMemberViewFlag,
                                    OffsetDateTime.now(),
                                    OffsetDateTime.now(),
                                )
                            } ?: emptyList(),
                            body.couponListCnt,
                        )
                    )
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Fetches the bonus-point campaigns without member credentials, sending a default
     * CouponRequestBase, and pairs each campaign entity with its mapped groups. A campaign whose
     * groupList is null is still returned, paired with an empty list. A null campaignList gives an
     * empty result.
     */
    override suspend fun getPairedStores(): List<Pair<CouponEligibility, List<CouponSelection>>> =
        suspendCoroutine { cont ->
            couponCoupon2PlainApiService.getBonusPointListNotLogin(
                CouponRequestBase()
            ).enqueue(
                ApiCallback(
                    { body ->
                        cont.resume(
                            body.campaignList?.map { item ->
                                BonusPointMapper.toBonusPoint(item) to (item.groupList?.map {
                                    // Group entities take their campaign ID from the group item
                                    // itself, not from the enclosing campaign. A group that
                                    // carries a different or null ID is therefore stored under
                                    // that value.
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
     * Returns the couponTag list from the app coupon definition unchanged; no filtering or null
     * handling happens here.
     */
    override suspend fun getCouponIds(): List<String> = suspendCoroutine { cont ->
        couponWwwApiService.getAppCouponDefinition().enqueue(
            ApiCallback(
                { body -> cont.resume(body.couponTag) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Requests a barcode for the stored non-point-member coupon's campaign, sending the offset
     * string first. A null campaignId throws TitledException inside the suspendCoroutine block
     * before enqueue, so no request is sent and the exception reaches the caller directly. The
     * response body is returned unmapped as the CouponCodes result.
     */
    override suspend fun updateNonPointCoupon(
        saved: NonPointMemberCouponItem, offset: String
    ): CouponCodes =
        suspendCoroutine { cont ->
            couponApliApiService.getBarCode(
                CouponCampaignRequest(
                    offset, saved.campaignId ?: throw TitledException()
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
     * Fetches coupon states for the member under the given filter. The endpoint is chosen from the
     * filter, and mapping the body is left to CouponStateListCallback.
     */
    override suspend fun updateCouponState(
        membership: PointCard,
        updated: CouponStateItem.CouponFilter,
    ): List<CouponStateItem> = suspendCoroutine { cont ->
        val pointCard = membership
        // The card ID is converted to a number and zero-padded to 20 digits, so 12345 becomes
        // 00000000000000012345. Every member request in this class repeats this format, so a
        // change here has to be made at each of them to keep the requests consistent.
        val request = CouponRequest(
            pointCard.lid,
            String.format("%020d", pointCard.pointCardId.toLong()),
            updated.value,
        )
        // 0: クーポン状態一覧, 1: マイボックスのクーポン状態一覧
        val call = when (updated.ordinal) {
            // Routing follows the enum's declaration order, not its code. Reordering or inserting
            // constants in CouponFilter silently swaps these endpoints, and any ordinal above 1
            // throws before a request is sent.
            0 -> couponCoupon2ApiService.getCouponStateList(request)
            // The MyBox list goes through the first coupon service, while the plain state list at
            // ordinal 0 uses the second service. Both receive the same request object, built once
            // above.
            1 -> couponCouponApiService.getMyBoxCouponStateList(request)
            else -> throw NoWhenBranchMatchedException()
        }
        // The continuation is handed to CouponStateListCallback, which is invoked with the body on
        // success. Resuming on the success path is therefore that object's job; only the failure
        // path resumes here directly.
        val onList = CouponStateListCallback(cont)
        call.enqueue(
            ApiCallback(
                { body -> onList(body) },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Fetches the member's bonus-point entry states, sending the catalog's image URL and subtitle;
     * either one being null throws TitledException before the request is built. Each campaign
     * becomes a state entity paired with one group-state entity per group. Group states use the
     * parent campaign's ID, and a null groupId is stored as "".
     */
    override suspend fun getStoreCoupons(
        pointCard: PointCard,
        pointInfo: CouponCatalog,
    ): List<Pair<CouponTerm, List<CouponStatus>>> = suspendCoroutine { cont ->
        couponCoupon2ApiService.getBonusPointStateList(
            CouponRegisterRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                pointInfo.getImageUrl() ?: throw TitledException(),
                pointInfo.getSubtitle() ?: throw TitledException(),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        body.campaignList?.map {
                            // The point date is parsed with the pattern yyyyMMddHHmmss, i.e. 14
                            // digits covering year through second.
                            SpecialPointStateEntity(
                                null,
                                it.campaignId,
                                it.getPointStatus,
                                it.gotPoint,
                                DateTimeUtils.parseDateTime(it.getPointDate, "yyyyMMddHHmmss", true),
                                OffsetDateTime.now(),
                                OffsetDateTime.now(),
                            ) to (it.groupList?.map { item ->
                                SpecialPointStateGroupEntity(
                                    null,
                                    it.campaignId,
                                    item.groupId ?: "",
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
     * Enters the member into one group of a bonus-point campaign, identified by campaignId and
     * groupId, and returns the response body unmapped as CouponIdentity. No null checks are made
     * here because every input is a non-null parameter.
     */
    override suspend fun getCouponDetail(
        pointCard: PointCard,
        campaignId: String,
        groupId: String,
    ): CouponIdentity = suspendCoroutine { cont ->
        couponCoupon2ApiService.doBonusPointEntry(
            CouponEntryRequest(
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
     * One page of the member's campaign-coupon barcodes. The last campaign and trading IDs of the
     * page before are sent as the cursor (null for the first page); the flag tells whether more
     * pages follow.
     */
    override suspend fun saveCouponSettings(
        lawsonId: String, memberId: String?, lastCampaignId: String?, lastTradingId: String?
    ): Pair<List<CampaignCoupon.Barcode>, Boolean> =
        suspendCoroutine { cont ->
            couponApliApiService.getCampaignCouponBarCode(
                CampaignMemberRequest(
                    lawsonId, memberId, lastCampaignId, lastTradingId
                )
            ).enqueue(
                ApiCallback(
                    { body ->
                        val page = (body.coupons ?: emptyList()).map {
                            // When parseDateTime returns null for createAt, the barcode falls back
                            // to the current time, so every Barcode has a creation time. Campaign
                            // and trading IDs are copied as received, and they serve as the cursor
                            // for the next page.
                            CampaignCoupon.Barcode(
                                null,
                                it.couponBarcode,
                                it.couponBarcodeNumber,
                                CampaignCoupon.CampaignCouponId(it.campaignId, it.giftId, it.couponCode),
                                it.tradingId,
                                DateTimeUtils.parseDateTime(it.createAt, "yyyyMMddHHmmss", true) ?: OffsetDateTime.now(),
                            )
                        }
                        // Only the exact string "1" means more pages follow; "0", null or any
                        // other value ends paging. For example, followingDataFlg = "1" gives
                        // (page, true), and the caller would then send this page's last campaign
                        // and trading IDs.
                        cont.resume(page to (body.followingDataFlg == "1"))
                    },
                    { cont.resumeWithException(it) },
                    okHttpSingleton,
                )
            )
        }

    /**
     * Member version of the bonus-point list, returning the same shape as the not-logged-in fetch.
     * The request carries lid, the padded card ID, the image URL and the subtitle. A null image
     * URL or subtitle throws TitledException before sending.
     */
    override suspend fun getPairedCoupons(
        pointCard: PointCard, pointInfo: CouponCatalog
    ): List<Pair<CouponEligibility, List<CouponSelection>>> = suspendCoroutine { cont ->
        couponCoupon2PlainApiService.getBonusPointList(
            MemberProfileRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                pointInfo.getImageUrl() ?: throw TitledException(),
                pointInfo.getSubtitle() ?: throw TitledException(),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        body.campaignList?.map {
                            // Mapping goes through the shared BonusPointMapper, so both
                            // bonus-point fetches produce identical entities for the same campaign
                            // data.
                            BonusPointMapper.toBonusPoint(it) to (it.groupList?.map { item ->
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
     * Cancels a coupon reservation for the member and returns the body as CouponBarcodeInfo. The
     * item's code, titleText and name are sent in that order. Only a null name is rejected here,
     * with TitledException thrown before enqueue.
     */
    override suspend fun getCouponStatus(
        item: CouponStateItem, pointCard: PointCard,
    ): CouponBarcodeInfo {
        // Uses coupon.CouponRequest by its full name, because the bare name CouponRequest refers
        // to the imported app.coupon class used for the state list.
        return suspendCoroutine { cont ->
            couponCoupon2ApiService.doCouponReservationCancel(
                coupon.CouponRequest(
                    pointCard.lid,
                    String.format("%020d", pointCard.pointCardId.toLong()),
                    item.code,
                    item.titleText,
                    item.name ?: throw TitledException()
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
     * Reserves a trial coupon. Arguments are evaluated in order, so the first missing value
     * decides the exception. A null item code gives TitledException, and a null image URL gives
     * PointCardTypeException carrying the card type. A null catalog code or title gives
     * TitledException. Nothing is sent in any of these cases.
     */
    override suspend fun getTrialCoupon(
        item: TrialCouponItem, pointCard: PointCard, pointInfo: CouponCatalog,
    ): CouponSummary = suspendCoroutine { cont ->
        couponCoupon2ApiService.doCouponReservation(
            CouponCheckRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                item.code ?: throw TitledException(),
                pointInfo.getImageUrl() ?: throw PointCardTypeException(pointCard.type),
                pointInfo.getCode() ?: throw TitledException(),
                pointInfo.getTitle() ?: throw TitledException()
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
     * Fetches the member's special coupons. The catalog's image URL, code and title are each
     * required, and a null specialCoupons array yields an empty list.
     */
    override suspend fun getSpecialCoupons(
        pointCard: PointCard, pointInfo: CouponCatalog
    ): List<SpecialCouponItem> = suspendCoroutine { cont ->
        couponCoupon2PlainApiService.getSpecialCouponList(
            MemberInfoRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                pointInfo.getImageUrl() ?: throw TitledException(),
                pointInfo.getCode() ?: throw TitledException(),
                pointInfo.getTitle() ?: throw TitledException(),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume(
                        body.specialCoupons?.map {
                            // Entities are returned as SpecialCouponItem, with local timestamps
                            // taken at mapping time. Unlike the trial entity, they carry no stock
                            // status or member-view flags, but they do include the quantity-limit
                            // method and pattern.
                            SpecialCouponItemEntity(
                                null,
                                it.couponCode,
                                it.couponType,
                                it.couponName,
                                it.usePoint,
                                it.thumbnailImage,
                                it.displayStartAt,
                                it.displayEndAt,
                                it.couponExplain,
                                it.notandum,
                                it.quantityLimitFlag,
                                it.couponLimitCnt,
                                it.totalCouponCnt,
                                it.lidLimited,
                                it.reservableTag,
                                it.reserveTicketStopFlag,
                                it.alcoholCoupon,
                                it.methodOfLimitQuantity,
                                it.patternOfQuantityLimit,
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
     * Issues a ticket for a coupon state item. The selection flag is sent as "01" when
     * isSelectable is true and "00" otherwise. Name, image URL, code and title must be non-null. A
     * missing image URL is reported as PointCardTypeException and the others as TitledException.
     */
    override suspend fun getCouponState(
        item: CouponStateItem,
        pointCard: PointCard,
        pointInfo: CouponCatalog,
    ): CouponMetadata = suspendCoroutine { cont ->
        couponCouponApiService.doCouponIssue(
            CouponTicketRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                item.code,
                item.titleText,
                item.name ?: throw TitledException(),
                if (item.isSelectable) "01" else "00",
                pointInfo.getImageUrl() ?: throw PointCardTypeException(pointCard.type),
                pointInfo.getCode() ?: throw TitledException(),
                pointInfo.getTitle() ?: throw TitledException()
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
     * Fetches app coupon states for the given campaign IDs. The request carries targets.size as a
     * count next to the entries, so ["A", "B"] sends 2 and two CampaignIdEntry items. Duplicates
     * are sent and counted as given, and an empty list sends count 0 with no entries.
     */
    override suspend fun saveCouponList(
        lawsonId: String, targets: ArrayList<String>
    ): List<AppCouponState> = suspendCoroutine { cont ->
        couponApliApiService.getAppCouponStateList(
            CampaignIdsRequest(
                lawsonId,
                targets.size,
                ArrayList(targets.map { CampaignIdsRequest.CampaignIdEntry(it) }),
            )
        ).enqueue(
            ApiCallback(
                { body ->
                    cont.resume((body.campaigns ?: emptyList()).map {
                        // A null campaign ID, barcode or barcode number becomes an empty string,
                        // so AppCouponState always holds non-null text. The three flags are copied
                        // as received.
                        AppCouponState(
                            it.campaignId ?: "",
                            it.couponBarcode ?: "",
                            it.couponBarcodeNumber ?: "",
                            it.isCouponUsed,
                            it.isCouponGettable,
                            it.isCouponInStock,
                        )
                    })
                },
                { cont.resumeWithException(it) },
                okHttpSingleton,
            )
        )
    }

    /**
     * Issues a special coupon through the same doCouponIssue endpoint used for coupon state items.
     * Here the code and title slots are null, the item's note goes in the name slot, and the flag
     * is fixed at "01". A null note throws TitledException before sending.
     */
    override suspend fun getSpecialCouponState(
        item: SpecialCouponItem, pointCard: PointCard, pointInfo: CouponCatalog,
    ): CouponMetadata = suspendCoroutine { cont ->
        couponCouponApiService.doCouponIssue(
            CouponTicketRequest(
                pointCard.lid,
                String.format("%020d", pointCard.pointCardId.toLong()),
                null,
                null,
                item.note ?: throw TitledException(),
                "01",
                pointInfo.getImageUrl() ?: throw PointCardTypeException(pointCard.type),
                pointInfo.getCode() ?: throw TitledException(),
                pointInfo.getTitle() ?: throw TitledException()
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
     * Maps the bonus-point list of the server to the stored campaigns and their groups.
     */
    private object BonusPointMapper {
        /**
         * Builds a bonus-point campaign entity with a null first slot and two current-time stamps.
         * Dates and point fields are copied without parsing, unlike the campaign coupon dates
         * above.
         */
        fun toBonusPoint(item: BonusPointListResponse.Campaign) = BonusPointItemEntity(
            null,
            item.campaignId,
            item.entryPossibleCount,
            item.campaignName,
            item.listSentence,
            item.thumbnailUrl,
            item.campaignStartDate,
            item.campaignEndDate,
            item.getPointType,
            item.getPoint,
            item.detailHeadline,
            item.detailExplain,
            item.detailNotice,
            OffsetDateTime.now(),
            OffsetDateTime.now(),
        )

        /**
         * A null groupId is stored as an empty string, so several groups lacking IDs in one
         * campaign end up with the same groupId value "".
         */
        fun toBonusPointGroup(item: BonusPointListResponse.Campaign.CampaignGroup) = SpecialPointGroupEntity(
            null,
            item.campaignId,
            item.groupId ?: "",
            item.getPointGroup,
            item.groupThumbnailUrl,
            item.groupName,
            item.groupNotice,
            OffsetDateTime.now(),
            OffsetDateTime.now(),
        )
    }
}
