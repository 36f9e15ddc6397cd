package jp.co.lorrovia.domain.scenes.coupon.model

import androidx.lifecycle.LiveData
import app.config2.IntervalInfoParams
import app.config2.IntervalPresets
import coupon.CouponGroup
import app.coupon.state.CouponListItems
import app.coupon.state.CouponStatus
import app.coupon.state.TrialCouponList
import app.coupon4.CouponDao
import coupondata.CouponRemoteDataSource
import app.coupon4.MaintenanceInfoStore
import app.di.Inject
import app.error.AppException
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.utils.DateUtil
import app.viewmodel.PointLocalDataSource
import state.holder.StateSource
import app.coupon3.CouponRepository
import app.auth.MemberCardView

class CouponRepositoryImpl @Inject constructor(
        private val userDataModel: MemberCardView,
        private val local: CouponDao,
        private val remote: CouponRemoteDataSource,
        private val pointLocal: PointLocalDataSource,
        private val maintenanceLocal: MaintenanceInfoStore,
        private val pointInfoModel: StateSource
) : CouponRepository {

    /**
     * Keeps the order of tags and drops nulls, duplicates and any tag no coupon carries. For
     * example, tags [a, null, b, a, c] with coupon tags {a, c} give [a, c].
     */
    override fun mergeCouponLists(tags: List<String?>, coupons: List<NonPointMemberCouponItem>): ArrayList<String> {
        val result = ArrayList<String>()
        val couponTags = coupons.mapNotNull { it.tags }.flatten().distinct()
        for (tag in tags) {
            if (tag !in result && tag in couponTags && tag != null) {
                result.add(tag)
            }
        }
        return result
    }

    override suspend fun setAllCouponsRead(isRead: Boolean) {
        userDataModel.refresh()
        val owner = userDataModel.owner!!
        val config = pointInfoModel.refreshState()
        // Returns quietly when card data is missing. The owner!! above still throws if no owner is
        // set.
        if (config.cards == null || config.cardStatus == null) return
        // Member campaigns and entries have separate throttles, and isRead bypasses both.
        if (isRead || local.isIntervalAllowed(IntervalPresets.MainIntervals.memberCampaignInterval)) {
            val items = remote.getMemberCampaigns(owner, config)
            local.saveCampaigns(items)
            local.recordInterval(IntervalPresets.MainIntervals.memberCampaignInterval)
        }
        if (!isRead && !local.isIntervalAllowed(IntervalPresets.MainIntervals.campaignEntryInterval)) {
            return
        }
        val entries = remote.getCampaignEntries(owner, config)
        local.saveCampaignEntries(entries)
        local.recordInterval(IntervalPresets.MainIntervals.campaignEntryInterval)
    }

    override suspend fun clearCouponCache() { fetchCouponList(true) }

    override suspend fun refreshCoupons() { local.setNeedsRefresh(false) }

    override suspend fun fetchSpecialCoupons(): List<SpecialCouponItem> = fetchSpecialCoupons(true)

    override suspend fun fetchCouponPoint(): TrialCouponList = fetchCouponSummary(true, IntervalPresets.MainIntervals.couponSummaryInterval)

    override suspend fun fetchSavedSpecialCoupons(): List<SpecialCouponItem> = fetchSpecialCoupons(false)

    override fun observeCouponStates(): LiveData<List<CouponStateItem>> = local.observeCouponStates()

    override suspend fun setCouponUsed(isUsed: Boolean) {
        if (!isUsed && !local.isIntervalAllowed(IntervalPresets.MainIntervals.campaignInterval)) return
        val campaigns = remote.getCampaigns()
        local.saveCampaigns(campaigns)
        local.recordInterval(IntervalPresets.MainIntervals.campaignInterval)
    }

    override suspend fun syncCoupons() { fetchCouponList(false) }

    suspend fun isCampaignGroupActive(campaignId: String): Boolean {
        val groups = local.getCampaignCoupons(campaignId)
        val settings = local.getCouponSettings(campaignId)
        // True when any coupon group of the campaign has a setting with a matching groupId and
        // isGot set.
        return groups.any { group -> settings.any { it.groupId == group.groupId && it.isGot } }
    }

    suspend fun fetchSpecialCoupons(internal: Boolean): List<SpecialCouponItem> {
        userDataModel.refresh()
        val info = pointLocal.get()
        // Without a birthday, nothing is fetched and the result is empty.
        if (info.birthday == null) return emptyList()
        // internal bypasses the throttle. Only valid coupons are returned, even right after a
        // fetch.
        if (internal || local.isIntervalAllowed(IntervalPresets.MainIntervals.specialCouponInterval)) {
            val owner = userDataModel.owner!!
            val items = remote.getSpecialCoupons(owner, info)
            local.saveSpecialCoupons(items)
            local.recordInterval(IntervalPresets.MainIntervals.specialCouponInterval)
        }
        return local.getPointCoupons(info.isUsable).filter { it.isValid }
    }

    suspend fun fetchCouponSummary(shouldFetch: Boolean, interval: IntervalInfoParams): TrialCouponList {
        if (shouldFetch || local.isIntervalAllowed(interval)) {
            val raw = remote.getCouponSummary()
            local.saveCouponSummary(raw)
            local.recordInterval(IntervalPresets.MainIntervals.couponSummaryInterval)
        }
        val summary = local.getCouponSummary(pointLocal.get())
        return TrialCouponList(summary.sortedWith(TrialCouponItemComparator()), summary.hasMore)
    }

    suspend fun uploadCampaignIds(ids: ArrayList<String>) {
        // Guests are sent with an empty member id
        val details = if (!userDataModel.isLoggedIn) {
            remote.getCampaignDetails("", ids)
        } else {
            remote.getCampaignDetails(userDataModel.memberId, ids)
        }
        local.saveCampaignDetails(details)
        local.recordInterval(IntervalPresets.MainIntervals.campaignDetailInterval)
    }

    /**
     * The interval is recorded only after all four saves, so an exception in any step lets the
     * next call fetch again.
     */
    suspend fun fetchCouponList(force: Boolean) {
        if (!force && !local.isIntervalAllowed(IntervalPresets.MainIntervals.couponListInterval)) return
        val response = remote.getCouponList()
        local.saveNonPointMemberCoupons(response.nonPointMemberCoupons)
        local.saveFlyerCoupons(response.flyerCoupons)
        local.saveCampaignTags(response.campaignTags)
        maintenanceLocal.save(response.maintenance)
        local.recordInterval(IntervalPresets.MainIntervals.couponListInterval)
    }

    override suspend fun isCouponAvailable(): Boolean {
        if (local.hasStoredCoupons()) return false
        return !local.hasStoredCampaigns()
    }

    override suspend fun fetchNonPointMemberCoupons(): List<NonPointMemberCouponItem> {
        val isLoggedIn = userDataModel.isLoggedIn
        var coupons = local.getNonPointMemberCoupons().filter { it.isExpired || it.isUsed }
        if (isLoggedIn) {
            // Logged-in members do not see coupons flagged as non-member only.
            coupons = coupons.filter { !it.isNonMemberOnly }
        }
        return coupons
    }

    override suspend fun loadCouponPoint(): TrialCouponList = fetchCouponSummary(false, IntervalPresets.MainIntervals.couponSummaryInterval)

    override suspend fun loadCampaigns(): List<CouponListItems> {
        // Always false, so only campaigns that are displayable and not entry campaigns are
        // returned.
        val includeAll = false
        return local.getCampaigns().filter { campaign ->
            if (includeAll) {
                !CouponListItems.Filters.isEntryCampaign(campaign)
            } else {
                CouponListItems.Filters.isDisplayable(campaign) && !CouponListItems.Filters.isEntryCampaign(campaign)
            }
        }
    }

    override suspend fun checkCouponValidity(isValid: Boolean): Boolean {
        val updated = updateCouponState(isValid, CouponStateItem.CouponFilter.BULK)
        // The bulk interval is reset only after a successful bulk fetch.
        if (updated) {
            local.resetInterval(IntervalPresets.MainIntervals.bulkCouponStateInterval)
        }
        return updated
    }

    override suspend fun fetchCouponDetail(isRead: Boolean): CampaignCoupons {
        // Guests get an empty result and no fetch.
        if (!userDataModel.isLoggedIn) return CampaignCoupons()
        if (isRead || local.isIntervalAllowed(IntervalPresets.MainIntervals.campaignCouponInterval)) {
            val items = remote.getCampaignCoupons()
            local.saveCampaignCoupons(items)
            local.recordInterval(IntervalPresets.MainIntervals.campaignCouponInterval)
        }
        if (isRead || local.isIntervalAllowed(IntervalPresets.MainIntervals.couponPageInterval)) {
            // Null cursors request the first page.
            val (page, hasMore) = remote.getCouponPage(userDataModel.memberId, userDataModel.owner?.ownerId, null, null)
            local.savePagedCoupons(page)
            local.setHasMorePages(hasMore)
            local.recordInterval(IntervalPresets.MainIntervals.couponPageInterval)
        }
        val coupons = local.getStoredCampaignCoupons().sortedWith(CampaignCoupon.comparator)
        return CampaignCoupons(coupons, local.hasMorePages())
    }

    override suspend fun fetchCouponsByFilter(card: CouponListItems): List<CouponStatus> = local.getCouponSettings(card.campaignId)

    override suspend fun updateCouponState(read: Boolean, type: CouponStateItem.CouponFilter): Boolean {
        var updated = false
        userDataModel.refresh()
        // Only ordinals 0 and 1 have an interval, and any other filter throws before a network
        // call. The same ordinal also picks which store the states are written to.
        val interval = when (type.ordinal) {
            0 -> IntervalPresets.MainIntervals.couponStateInterval
            1 -> IntervalPresets.MainIntervals.bulkCouponStateInterval
            else -> throw NoWhenBranchMatchedException()
        }
        // Unless read is true, a call within the throttle window returns false with no fetch and
        // no change to the stored error.
        if (!read && !local.isIntervalAllowed(interval)) return updated
        val result = runCatching { remote.getCouponStates(userDataModel.requireOwner(), type) }
        result.onSuccess { states ->
            when (type.ordinal) {
                0 -> local.saveCouponStates(states)
                1 -> local.saveBulkCouponStates(states)
            }
            local.recordInterval(interval)
            updated = true
            local.setCouponStateError(null)
        }
        // The fetch runs to completion before this point. On success there is no exception, so the
        // result is true. An AppException has its message stored and is then thrown again as a new
        // AppException with the same detail. Any other error is thrown as is and leaves the stored
        // error untouched.
        val error = result.exceptionOrNull() ?: return updated
        if (error !is AppException) throw error
        local.setCouponStateError(error.detail.message)
        throw AppException(error.detail)
    }

    override suspend fun fetchCouponItems(card: CouponListItems): List<CouponGroup> = local.getCampaignCoupons(card.campaignId)

    override suspend fun setCouponNotified(isNotified: Boolean) {
        val shouldUpload = isNotified || local.isIntervalAllowed(IntervalPresets.MainIntervals.campaignDetailInterval)
        val campaignIds = local.getAllNonPointMemberCoupons().mapNotNullTo(ArrayList()) { it.campaignId }
        // The local coupons are read even when the upload is throttled. Nothing is sent when none
        // of them carry a campaign id.
        if (!shouldUpload || campaignIds.isEmpty()) return
        uploadCampaignIds(campaignIds)
    }

    /**
     * The next page is fetched from the cursor held in coupons. Only that page is sorted, and it
     * is appended after the coupons already held, so the earlier order is kept. hasNext comes from
     * the new response.
     */
    override suspend fun saveCouponDetail(coupons: CampaignCoupons): CampaignCoupons {
        val (page, hasMore) = remote.getCouponPage(userDataModel.memberId, userDataModel.owner?.ownerId, coupons.cursorId, coupons.cursorDate)
        val following = CampaignCoupons(local.appendPagedCoupons(page).sortedWith(CampaignCoupon.comparator), hasMore)
        return CampaignCoupons(coupons.coupons + following.coupons, following.hasNext)
    }

    override suspend fun loadCouponPage(): List<CampaignCoupon> = local.getCampaignCouponList()

    override suspend fun fetchNonPointMemberCouponById(id: String): NonPointMemberCouponItem? {
        // On a cache miss, the full coupon list is fetched regardless of its interval, then looked
        // up once more. The result is still null if the coupon is absent.
        local.getNonPointCoupon(id)?.let { return it }
        clearCouponCache()
        return local.getNonPointCoupon(id)
    }

    override suspend fun fetchCouponWithOptions(card: CouponListItems, group: CouponGroup): CouponStatus? {
        userDataModel.refresh()
        val owner = userDataModel.owner!!
        val entry = remote.applyCampaign(owner, card.campaignId, group.groupId)
        // The entry interval is reset only when the DAO returns a status.
        val status = local.saveCouponEntry(entry)
        if (status != null) {
            local.resetInterval(IntervalPresets.MainIntervals.campaignEntryInterval)
        }
        return status
    }

    override suspend fun resetCouponData() { local.setNeedsRefresh(true) }

    override suspend fun loadAvailableCampaigns(): List<CouponListItems> {
        val info = pointLocal.get()
        // Both birthday and card number are required. Without them the result is empty and nothing
        // is read from the DAO.
        if (info.birthday == null || info.cardNumber == null) return emptyList()
        // Always false, so only the displayable branch below applies.
        val includeAll = false
        val campaigns = local.getCampaigns()
        val entries = local.getCampaignEntries()
        return campaigns.filter { campaign ->
            val listed = if (includeAll) {
                !CouponListItems.Filters.isEntryCampaign(campaign)
            } else {
                CouponListItems.Filters.isDisplayable(campaign) && !CouponListItems.Filters.isEntryCampaign(campaign)
            }
            when {
                listed -> true
                !CouponListItems.Filters.isEntryCampaign(campaign) -> false
                campaign.isFinishedAt(DateUtil.currentDate().time) -> false
                // Entry campaigns stay while a group is active and the entry is not yet fully done
                else -> isCampaignGroupActive(campaign.campaignId) &&
                        (!campaign.isEntered(entries) || !campaign.isCompleted(entries))
            }
        }
    }

    override suspend fun fetchFlyerCouponById(id: String): FlyerCouponItem? {
        // On a cache miss, the full coupon list is fetched regardless of its interval, then looked
        // up once more. The result is still null if the coupon is absent.
        local.getFlyerCoupon(id)?.let { return it }
        clearCouponCache()
        return local.getFlyerCoupon(id)
    }

    override suspend fun fetchCouponPair(): Pair<List<NonPointMemberCouponItem>, List<FlyerCouponItem>> {
        val tags = local.getCampaignTags()
        val coupons = fetchNonPointMemberCoupons().map { item ->
            item.setCampaignTags(tags.filter { it.campaignId == item.campaignId }.map { it.tag })
            item
        }
        val flyers = fetchFlyerCoupons().map { item ->
            item.setCampaignTags(tags.filter { it.campaignId == item.campaignId }.map { it.tag })
            item
        }
        return Pair(coupons, flyers)
    }

    override suspend fun filterSpecialCoupons(list: List<SpecialCouponItem>): List<SpecialCouponItem> {
        val validCoupons = local.getCoupons()
        return list.filter { !it.isUsableAt(validCoupons) }
    }

    override suspend fun fetchCouponStates(): List<CouponStateItem> {
        return local.getCouponStates()
                .filter { !it.code.contains("CPS") }
                .sortedWith(CouponStateItemComparator())
    }

    override suspend fun removeExpiredCoupons() { local.clearCoupons() }

    override suspend fun fetchFlyerCoupons(): List<FlyerCouponItem> {
        var coupons = local.getFlyerCoupons().filter { it.isExpired || it.isUsed }
        if (userDataModel.isLoggedIn) {
            // Logged-in members do not see coupons flagged as non-member only.
            coupons = coupons.filter { !it.isNonMemberOnly }
        }
        return coupons
    }

    override suspend fun markCouponsViewed() {
        // Both intervals used by fetchCouponDetail are reset together with its stored coupons and
        // paging state.
        local.resetInterval(IntervalPresets.MainIntervals.campaignCouponInterval)
        local.resetInterval(IntervalPresets.MainIntervals.couponPageInterval)
        local.clearCampaignCoupons()
        local.clearPagingState()
    }

    override suspend fun fetchCouponCodes(flag: Boolean): List<String> {
        if (flag || local.isIntervalAllowed(IntervalPresets.MainIntervals.couponCodeInterval)) {
            // A failed fetch is ignored and the cached codes are returned. The interval stays
            // unrecorded, so the next call tries again.
            runCatching { remote.getCouponIds() }.onSuccess { codes ->
                local.saveCouponCodes(codes)
                local.recordInterval(IntervalPresets.MainIntervals.couponCodeInterval)
            }
        }
        return local.getCouponCodes()
    }

    override suspend fun hasUnreadCoupons(): Boolean = local.isReady()

    override fun observeCoupons(): LiveData<List<CouponStatus>> = local.observeCoupons()

    companion object { const val ZERO = 0 }

    /**
     * Reports every pair as equal, so the stable sortedWith keeps the DAO's order.
     */
    class CouponStateItemComparator<T> : Comparator<T> { override fun compare(a: T, b: T): Int = ZERO }

    class TrialCouponItemComparator<T> : Comparator<T> { override fun compare(a: T, b: T): Int = ZERO }
}
