/*
 * Loads campaigns from three sources at once, merges them into one sorted list and returns it with
 * the first error found, so a failing source costs only its own items. loadCampaigns starts three
 * async jobs: mideTiaModel with lottery items, belveTixModel through loadCampaignList, and mileage
 * plus regular campaigns through fetchRegularCampaignList. After the merge it saves the item ids
 * to lastReceivedCampaignLocal and may set the new-arrivals flag. It then calls removeAll with a
 * typed record per item and records sync timestamps. The other overrides pass straight through to
 * the local data sources or to belveTixModel.
 */
package jp.co.lorrovia.domain.scenes.campaign.model

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import campaign2.LastReceivedCampaign
import campaign2.ReadCampaign
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.utils.DateHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.datasource2.DataRepository
import app.datasource2.FlagSource
import app.datasource2.ItemRepository
import lottery.LotteryCampaign
import app.mileage.MileageCampaignApi
import app.analytics.BelveTix
import campaign.model.CampaignException
import campaign.model.CampaignStoreException
import mypage.MyPageTokenRepository
import store.history.StoreHistorySource
import app.cart.CartRepository
import app.auth.MemberCardView
import java.time.OffsetDateTime

/**
 * The three local sources hold received ids, read campaigns and the new-arrivals flag; the other
 * dependencies fetch remote campaign data.
 */
class CampaignModel @Inject constructor(
    private val mideTiaModel: MyPageTokenRepository,
    private val belveTixModel: CartRepository,
    private val mileageCampaignModel: MileageCampaignApi,
    private val regularCampaignModel: StoreHistorySource,
    private val userDataModel: MemberCardView,
    private val lastReceivedCampaignLocal: ItemRepository,
    private val readCampaignLocalDataSource: DataRepository,
    private val campaignNewArrivalsLocalDataSource: FlagSource
) : CampaignRepository {
    /**
     * Items from a failed source are left out, not replaced. The error is the first failure in a
     * fixed order, so a later source's error is hidden while an earlier one exists.
     */
    override suspend fun loadCampaigns(
        isRefresh: Boolean,
        enableNotification: Boolean
    ): Pair<List<CampaignItem>, Throwable?> = coroutineScope {
        // Yields the update result and the list result separately. The closing mapCatching puts
        // MideTia items before lottery items, so [L1, M1, L2] becomes [M1, L1, L2].
        val mideTiaJob = async {
            val updateResult: Result<Unit> = runCatching {
                mideTiaModel.update(isRefresh, enableNotification)
            }
            // Keeping the update failure apart from the list failure lets loadCampaigns report the
            // update error first. Any other update exception skips refresh and gives an empty
            // list.
            updateResult to runCatching {
                val exception = updateResult.exceptionOrNull()
                // After a store or campaign error the campaign list is still loaded
                if (exception == null || exception is CampaignStoreException || exception is CampaignException) {
                    // Any campaign that is a LotteryCampaign becomes a LotteryItem, and every
                    // other campaign becomes a MideTiaItem.
                    mideTiaModel.refresh().map { campaign ->
                        if (campaign is LotteryCampaign) {
                            CampaignItem.LotteryItem(campaign)
                        } else {
                            CampaignItem.MideTiaItem(campaign)
                        }
                    }
                } else {
                    emptyList()
                }
            }.mapCatching { campaigns ->
                campaigns.filterIsInstance<CampaignItem.MideTiaItem>() +
                        campaigns.filterIsInstance<CampaignItem.LotteryItem>()
            }
        }
        val belveTixJob = async {
            loadCampaignList(isRefresh, enableNotification)
        }
        // The store history fetch is wrapped in runCatching, but an exception from fetchCampaigns
        // inside fetchRegularCampaignList is not. Such an exception fails this job and, through
        // coroutineScope, the whole load.
        val regularJob = async {
            val regularResult =
                fetchRegularCampaignList(isRefresh, enableNotification)
            val regularError = regularResult.first
            val mileageCampaigns = regularResult.second
            Triple(regularError, mileageCampaigns, runCatching {
                regularCampaignModel.fetchStoreHistory().map {
                    CampaignItem.RegularItem(it)
                }
            })
        }

        val mideTiaResult = mideTiaJob.await()
        val mideTiaError = mideTiaResult.first
        val rawReceiptCampaigns = mideTiaResult.second
        // If loadCampaignList itself failed, the error becomes null and the list empty, so that
        // outer failure is never reported.
        val belveTixResult = belveTixJob.await().getOrElse { null to emptyList() }
        val belveTixError = belveTixResult.first
        val belveTixCampaigns = belveTixResult.second
        val regularResult = regularJob.await()
        val regularError = regularResult.first
        val mileageCampaigns = regularResult.second
        val regularCampaigns = regularResult.third

        val campaigns = rawReceiptCampaigns.getOrElse { emptyList() } +
                belveTixCampaigns +
                mileageCampaigns +
                regularCampaigns.getOrElse { emptyList() }

        // A CampaignStoreException or CampaignException is replaced by its cause. If that cause is
        // null, the chain falls through to the list error, then belveTix, mileage and store
        // history errors.
        val error = mideTiaError.exceptionOrNull().let {
            if (it is CampaignStoreException || it is CampaignException) {
                it.cause
            } else {
                it
            }
        } ?: rawReceiptCampaigns.exceptionOrNull()
        ?: belveTixError?.exceptionOrNull()
        ?: regularError.exceptionOrNull()
        ?: regularCampaigns.exceptionOrNull()

        // Only items with a non-null id are saved. The Boolean this returns decides the flag
        // below.
        val hasUnread = lastReceivedCampaignLocal.saveAll(
            campaigns.mapNotNull { it.id }
        )
        // The flag is set to true only when notifications are enabled and saveAll returned false.
        // Otherwise it is left unchanged.
        if (enableNotification) {
            if (!hasUnread) {
                setNotificationEnabled(true)
            }
        }

        // Type codes: 1 regular, 2 receipt stamp, 3 lottery, 4 stamp rally, 5 mileage
        lastReceivedCampaignLocal.removeAll(
            campaigns.mapNotNull {
                // MideTia and lottery items without a kikakuNo are dropped. BelveTix stamp periods
                // arrive as "yyyyMMddHHmmss" strings and are parsed here, while the other types
                // already carry date values.
                when (it) {
                    is CampaignItem.MideTiaItem -> it.item.kikakuNo?.let { id ->
                        LastReceivedCampaign(
                            id,
                            2,
                            it.item.startTime,
                            it.item.prizeDate
                        )
                    }

                    is CampaignItem.LotteryItem -> it.item.kikakuNo?.let { id ->
                        LastReceivedCampaign(
                            id,
                            3,
                            it.item.startTime,
                            it.item.prizeDate
                        )
                    }

                    is CampaignItem.BelveTixItem -> LastReceivedCampaign(
                        it.item.getCampaignId(),
                        4,
                        DateHolder.DateTimeUtils.parseDateTime(it.item.getStampPeriodStart(), "yyyyMMddHHmmss", true),
                        DateHolder.DateTimeUtils.parseDateTime(it.item.getStampPeriodEnd(), "yyyyMMddHHmmss", true)
                    )

                    is CampaignItem.MileageItem -> LastReceivedCampaign(
                        it.item.campaignId,
                        5,
                        it.item.entryStartDate,
                        it.item.entryEndDate
                    )

                    is CampaignItem.RegularItem -> LastReceivedCampaign(
                        it.item.campaignId,
                        1,
                        it.item.entryStartDate,
                        it.item.entryEndDate
                    )
                }
            }
        )

        // This runs after saving and removing, so the timestamps describe the list just stored.
        updateLastReceivedTime()

        // sorted() uses the natural order of CampaignItem, so the concatenation order above does
        // not set the final order.
        campaigns.sorted() to error
    }

    /**
     * Only calls setSelectAll(false) on belveTixModel; nothing else is reloaded.
     */
    override suspend fun refreshCampaigns() {
        belveTixModel.setSelectAll(false)
    }

    override suspend fun saveCampaign(campaignData: ReadCampaign) {
        readCampaignLocalDataSource.save(campaignData)
    }

    /**
     * Returns true only when the read-campaign store reports no entry for this code.
     */
    override suspend fun isCampaignCodeValid(
        campaignCode: String
    ): Boolean = !readCampaignLocalDataSource.exists(campaignCode)

    override suspend fun hasUnreadCampaigns(): Boolean =
        campaignNewArrivalsLocalDataSource.getFlag()

    /**
     * Also called from loadCampaigns, which only ever passes true.
     */
    override suspend fun setNotificationEnabled(enable: Boolean) {
        campaignNewArrivalsLocalDataSource.setFlag(enable)
    }

    /**
     * Fetches with forceUpdate false when notifications are on or the user is not verified, and
     * with true otherwise. The first branch refreshes items only when the returned Boolean is
     * true. If the fetch fails, it falls back to getItemList, or to an empty list when that is
     * null, and wraps each item with null.
     */
    @VisibleForTesting
    suspend fun loadCampaignList(
        isRefresh: Boolean,
        enableNotification: Boolean
    ): Result<Pair<Result<Unit>, List<CampaignItem.BelveTixItem>>> = if (
        enableNotification || !userDataModel.isVerified
    ) {
        runCatching {
            runCatching {
                fetchBelveTixCampaigns(isRefresh, false)
            }.onSuccess {
                // The Boolean from fetchBelveTixCampaigns decides whether items are refreshed.
                if (it.second) {
                    belveTixModel.refreshItems()
                }
            }.map {
                Result.success(Unit) to it.first
            }.getOrElse {
                Result.failure<Unit>(it) to (belveTixModel.getItemList()
                    ?: emptyList())
            }.let { result ->
                result.first to result.second.map { item ->
                    CampaignItem.BelveTixItem(item, null)
                }
            }
        }
    } else {
        // A save failure falls back to filterItems over the fetched list. A fetch failure falls
        // back to filterItems over an empty list, and the failure is kept as the first element.
        runCatching {
            runCatching {
                fetchBelveTixCampaigns(isRefresh, true)
            }.fold({
                runCatching {
                    belveTixModel.saveItems(
                        list = it.first,
                        forceRefresh = it.second
                    )
                }.fold({ result ->
                    Result.success(Unit) to result
                }, { throwable ->
                    Result.failure<Unit>(throwable) to belveTixModel.filterItems(it.first)
                })
            }, { throwable ->
                Result.failure<Unit>(throwable) to belveTixModel.filterItems(emptyList())
            })
        }
    }

    /**
     * The pair comes from setLoading. setSelectAll(isRefresh) runs after it, and only when
     * forceUpdate is true.
     */
    @VisibleForTesting
    suspend fun fetchBelveTixCampaigns(
        isRefresh: Boolean,
        forceUpdate: Boolean
    ): Pair<List<BelveTix>, Boolean> {
        return belveTixModel.setLoading(isRefresh).also {
            if (forceUpdate) {
                belveTixModel.setSelectAll(isRefresh)
            }
        }
    }

    /**
     * setNotificationEnabled runs only if setPushEnabled succeeded and the call is a refresh or
     * notifications are off. For example, isRefresh false with enableNotification true skips it,
     * and its result replaces the earlier one.
     */
    @VisibleForTesting
    suspend fun fetchRegularCampaignList(
        isRefresh: Boolean,
        enableNotification: Boolean
    ): Pair<Result<Unit>, List<CampaignItem.MileageItem>> {
        var result: Result<Unit> =
            runCatching { mileageCampaignModel.setPushEnabled(isRefresh) }
        if (result.isSuccess && (isRefresh || !enableNotification)) {
            result = runCatching { mileageCampaignModel.setNotificationEnabled(isRefresh) }
        }
        return result to mileageCampaignModel.fetchCampaigns().map { campaign ->
            CampaignItem.MileageItem(campaign)
        }
    }

    /**
     * The two now() calls are separate, so the stored times may differ slightly.
     */
    suspend fun updateLastReceivedTime() {
        readCampaignLocalDataSource.saveTimestamp(OffsetDateTime.now())
        lastReceivedCampaignLocal.saveSyncTime(OffsetDateTime.now())
    }

}
