/*
 * Implements ServiceApi for notices by merging three sources into the local ItemDao cache: items
 * from a remote reader, items from a Braze-publisher store, and bonus-point notices built from
 * local coupon data. Each refresh method skips work unless local.hasEntry returns true for its
 * interval preset, and records that preset with insertEntry only after its write has completed.
 * getExpiry runs all three refreshes, then marks pending notices as shown and read before
 * filtering and sorting them. fetchExpiry derives a priority level from the cache and stores it as
 * metadata. Read state goes back to the owning source through saveProfile.
 */
package jp.co.lorrovia.domain.scenes.notice.model

import androidx.annotation.VisibleForTesting
import app.coupon4.CouponDao
import app.coupon3.CouponRepository
import app.coupon.state.CouponStatus
import app.coupon.state.CouponTerm
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.utils.DateHolder
import app.api2.ServiceApi
import app.items.repo.ItemDao
import app.items.repo.ItemReader
import app.items.repo.ItemStore
import app.model2.Notice
import app.model2.NoticePriority
import app.config2.IntervalPresets
import app.auth.MemberCardView
import java.time.OffsetDateTime
import java.time.ZoneOffset

class NoticeRepositoryImpl @javax.inject.Inject constructor(
    private val local: ItemDao,
    private val remote: ItemReader,
    private val brazeRemote: ItemStore,
    private val couponModel: CouponRepository,
    private val couponLocal: CouponDao,
    private val userDataModel: MemberCardView
) : ServiceApi {

    @VisibleForTesting
    suspend fun refreshBonusPointNotices(forced: Boolean) {
        // Bonus notices are built only for a verified and enabled member; otherwise nothing is
        // written and the interval entry is not recorded.
        if (!userDataModel.isVerified || !userDataModel.isEnabled) {
            return
        }
        // A forced refresh bypasses the interval check; an unforced one needs the entry to be
        // present.
        if (!forced) {
            if (!local.hasEntry(IntervalPresets.SixHourIntervals.sixHourInterval)) {
                return
            }
        }

        couponModel.setAllCouponsRead(true)
        val eligibleList = couponLocal.getCouponState()
        val flyerList = couponLocal.getFlyerCoupons()
        val couponList = couponLocal.getCoupons()

        // mapNotNull drops every coupon state whose flyer cannot be resolved by selectFlyer, so
        // the result may be shorter than eligibleList.
        val notificationList = eligibleList.mapNotNull loop@{ eligible ->
            val flyer = eligible.selectFlyer(flyerList, couponList) ?: return@loop null
            // A null validUntil throws here; inside getExpiry the runCatching absorbs it, so the
            // cache is not touched and the interval entry is not recorded.
            val sendDate = flyer.validUntil!!
            // The end date takes the state's use start date, read at a fixed +09:00 offset.
            val expiryDate = OffsetDateTime.ofInstant(
                eligible.useStartDate?.toInstant(),
                ZoneOffset.ofHours(9)
            )
            // useCount is the lookup key for the message id, and a missing count falls back to key
            // 0.
            val key = (flyer.useCount ?: 0)
            val message = local.getString(key)
            val title = eligible.description
            val id = flyer.campaignId
            // Send and start dates both come from validUntil. Priority 3 counts as NORMAL in
            // fetchExpiry, and the notice is created already read.
            return@loop Notice(
                messageId = message,
                title = title,
                sendDate = sendDate,
                category = Notice.NoticeCategory.BONUS_POINT,
                campaignId = id,
                startDate = sendDate,
                endDate = expiryDate,
                priority = 3,
                isRead = true
            )
        }

        // Expired rows are removed and the new bonus notices are written in one transaction, so
        // neither step is kept without the other.
        local.transactionWith {
            local.deleteExpired()
            local.replaceItems(ArrayList(notificationList))
        }
        local.insertEntry(IntervalPresets.SixHourIntervals.sixHourInterval)
    }

    @VisibleForTesting
    suspend fun refreshInformationNotices(existing: Boolean): Boolean {
        if (!local.hasEntry(IntervalPresets.SixHourIntervals.uuidFiveMinuteInterval)) {
            return false
        }

        // isExisting takes the caller's flag. getExpiry passes true, so markAsShown leaves these
        // items unchanged; fetchExpiry passes false.
        val newItems = brazeRemote.loadItems().map {
            it.copy(isExisting = existing)
        }
        local.insertBatch(ArrayList(newItems))
        local.insertEntry(IntervalPresets.SixHourIntervals.uuidFiveMinuteInterval)
        return true
    }

    @VisibleForTesting
    suspend fun refreshCouponNotices(forced: Boolean, existing: Boolean): Boolean {
        if (!forced) {
            if (!local.hasEntry(IntervalPresets.SixHourIntervals.fifteenMinuteInterval)) {
                return false
            }
        }
        val remoteItems = remote.readItems()
        // If one remote item lacks any required field, the whole batch is rejected. The cache
        // stays as it was and no interval entry is recorded.
        val isInvalid = remoteItems.any {
            it.messageId == null || it.title == null || it.sendDate == null ||
                    it.contentUrl == null || it.startDate == null || it.endDate == null
        }
        if (isInvalid) {
            return false
        }

        val cacheItems = local.getAllItems()
        val remoteIds = remoteItems.map { it.messageId }
        val pendingItems = local.getPendingItems()
        val pendingIds = pendingItems.map { it.messageId }
        val cacheIds = cacheItems.mapNotNull { it.messageId }
        // Cached ids that are absent from the remote list are deleted. For example, with cache
        // {A,B}, remote {B,C} and pending {C}: A is deleted, B is replaced, and C is skipped.
        val operationIds = cacheIds.filterNot { it in remoteIds }
        // Remote items whose id is already pending are not written, which keeps their local state.
        val operationItems = remoteItems.mapNotNull {
            if (it.messageId !in pendingIds) {
                it.copy(isExisting = existing)
            } else {
                null
            }
        }

        local.transactionWith {
            local.deleteItemsByIds(operationIds)
            local.replaceItems(ArrayList(operationItems))
        }
        local.insertEntry(IntervalPresets.SixHourIntervals.fifteenMinuteInterval)
        return true
    }

    // MARK: - ServiceApi Protocol Implementation

    override suspend fun fetchStatus(): Notice {
        // No stored home banner: callers (FetchCoroutine) take the throw as a failed result.
        return local.getLatestItem() ?: throw NoSuchElementException("no home banner notice")
    }

    override suspend fun updateProfile(notice: Notice) {
        // Only Braze-published notices are saved; any other publisher is ignored.
        if (notice.publisher !== Notice.NoticePublisher.BRAZE) {
            return
        }

        brazeRemote.saveItem(notice)
    }

    /**
     * Braze notices are deleted from the Braze store whatever their read state. Other notices
     * reach the remote writer only while unread.
     */
    override suspend fun saveProfile(notice: Notice) {
        if (notice.publisher === Notice.NoticePublisher.BRAZE) {
            brazeRemote.deleteItem(notice)
        } else {
            if (!notice.isRead) {
                remote.writeItem(notice)
            }
        }

        // An already-read notice is not rewritten locally.
        if (notice.isRead) {
            return
        }

        local.updateItem(notice.copy(isRead = true))
    }

    override suspend fun loadProfile(): Notice? {
        return local.getFirstItem()
    }

    override fun reset() {
        local.clearAll()
    }

    override suspend fun fetchExpiry(currentDate: OffsetDateTime): NoticePriority {
        // Both refreshes run before the check, so the information refresh is not skipped when
        // coupons changed. Exceptions from them are not caught here.
        val hasNewCoupons = refreshCouponNotices(false, false)
        val hasNewInformation = refreshInformationNotices(false)
        if (hasNewCoupons || hasNewInformation) {
            // A notice counts only if it is unread, has both dates, is in range at currentDate,
            // and is an INFORMATION item.
            val eligibleItems = local.getExpiredItems().filter { notice ->
                if (notice.isRead) {
                    return@filter false
                }

                val sendDate = notice.startDate ?: return@filter false
                val endDate = notice.endDate ?: return@filter false
                if (!DateHolder.DateTimeUtils.isInRange(
                        currentDate,
                        sendDate,
                        endDate
                    )
                ) {
                    return@filter false
                }

                notice.feedType == Notice.NoticeFeedType.INFORMATION
            }

            // Codes are tested from most to least important. For example, priorities [3, 1] give
            // SPECIAL.
            val result = when {
                eligibleItems.containsAnyCode(0) -> NoticePriority.MOST_IMPORTANT
                eligibleItems.containsAnyCode(1, 2) -> NoticePriority.SPECIAL
                eligibleItems.containsAnyCode(3) -> NoticePriority.NORMAL
                else -> NoticePriority.NONE
            }
            local.setMetadata(result)
            return result
        } else {
            // When neither refresh wrote anything, the level cached by the last computation is
            // returned.
            return local.getMetadata()
        }
    }

    override fun formatTimestamp(url: String, currentDate: OffsetDateTime): String {
        val lastCacheDate = local.getSyncTime(url)
        val nextDate = lastCacheDate?.plusDays(1)
        // The stored time is renewed once a full day has passed. For example, with a last sync on
        // day 1 at 10:00, a call on day 2 at 09:00 returns the old value, and a call on day 2 at
        // 10:00 stores and returns currentDate.
        return if (nextDate == null || nextDate <= currentDate) {
            local.setSyncTime(url, currentDate)
            currentDate.toString()
        } else {
            lastCacheDate.toString()
        }
    }

    override suspend fun getExpiry(currentDate: OffsetDateTime, forced: Boolean): List<Notice> {
        // Each refresh has its own runCatching, so a failure in one does not stop the next or the
        // read below.
        runCatching { refreshCouponNotices(forced, true) }
        runCatching { refreshInformationNotices(true) }
        runCatching { refreshBonusPointNotices(forced) }
        // Pending items are marked as shown, then read, then filtered by date range and feed type.
        // They are sorted by ascending priority, so code 0 comes first, and ties are ordered by
        // start date.
        return local.getPendingItems()
            .let { markAsShown(it) }
            .map { markAsRead(it) }
            .filter { notice ->
                val sendDate = notice.startDate ?: return@filter false
                val endDate = notice.endDate ?: return@filter false
                if (!DateHolder.DateTimeUtils.isInRange(
                        currentDate,
                        sendDate,
                        endDate
                    )
                ) {
                    return@filter false
                }

                notice.feedType == Notice.NoticeFeedType.INFORMATION
            }
            .sortedWith(compareBy<Notice> { it.priority }.thenBy { it.startDate })
    }

    // MARK: - Utility Support Methods

    suspend fun markAsShown(items: List<Notice>): List<Notice> {
        // Newly shown INFORMATION notices are collected and inserted in one batch. The returned
        // list keeps every input item in its original order.
        val eligibleEntities = mutableListOf<Notice>()
        val filterList = items.map { notice ->
            if (notice.isExisting) {
                return@map notice
            }

            return@map if (notice.feedType == Notice.NoticeFeedType.INFORMATION) {
                notice.copy(isExisting = true).also { eligibleEntities.add(it) }
            } else {
                notice
            }
        }
        local.insertItems(eligibleEntities)
        return filterList
    }

    suspend fun markAsRead(notice: Notice): Notice {
        // Notices that are already read or carry a custom URL are returned unchanged, with no
        // save.
        if (notice.isRead || notice.hasCustomUrl()) {
            return notice
        }
        saveProfile(notice)
        return notice.copy(isRead = true)
    }

    // MARK: - Internal Utility Methods

    /**
     * The flyer coupon of this bonus point state: the coupon named like its campaign gives the
     * campaign id, and the flyer of that campaign is returned (null when either is missing).
     */
    private fun CouponStateItem.selectFlyer(flyers: List<CouponTerm>, coupons: List<CouponStatus>): CouponTerm? {
        // A coupon matches only if it has a non-null name equal to the state's campaign name; the
        // first match wins.
        val coupon = coupons.firstOrNull { it.name != null && it.name == campaignName } ?: return null
        return flyers.firstOrNull { it.campaignId == coupon.campaignId }
    }

    /**
     * Returns true when any notice's priority equals one of the given codes.
     */
    private fun List<Notice>.containsAnyCode(vararg codes: Int): Boolean {
        if (isEmpty()) {
            return false
        }

        return any { it.priority in codes }
    }

}
