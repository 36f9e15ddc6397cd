/*
 * Keeps coupon and campaign data in a local DAO, filled from a remote source, and refetches each
 * kind only when the caller forces it or when local.isIntervalAllowed passes for that kind's
 * CouponIntervals entry. Most fetch paths run in the same order: check the force flag or the
 * interval, call remote, save through local, call recordInterval, then read back from local, so
 * callers mostly get stored rows rather than the raw response. Member-bound calls refresh
 * userDataModel first and dereference its owner with !!, so they need an owner to be present. Some
 * methods call resetInterval on an interval that another method checks, such as
 * campaignEntryInterval, which setAllCouponsRead checks.
 */
package jp.co.lorrovia.domain.scenes.coupon.model

import androidx.lifecycle.LiveData
import app.config2.IntervalInfoParams
import app.config2.IntervalPresets
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.TrialCouponList
import app.coupon4.CouponDao
import app.coupon4.CouponRepository as CouponRemoteDataSource
import app.coupon4.MaintenanceInfoStore
import javax.inject.Inject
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
     * Keeps the order of the incoming tags but drops nulls, repeats and tags found on no coupon;
     * for example, tags [a, null, b, a, c] with coupon tags {a, c} give [a, c].
     */
    override fun extractTags(tags: List<String?>, coupons: List<NonPointMemberCouponItem>): ArrayList<String> {
        val result = ArrayList<String>()
        // Coupons whose tags are null add nothing, and distinct keeps the membership test on a
        // smaller list.
        val couponTags = coupons.mapNotNull { it.tags }.flatten().distinct()
        for (tag in tags) {
            if (tag !in result && tag in couponTags && tag != null) {
                result.add(tag)
            }
        }
        return result
    }

    /**
     * The regular coupons first, then the flyer coupons, each in the order given.
     */
    override fun mergeCouponLists(flyerCoupons: List<FlyerCouponItem>, regularCoupons: List<NonPointMemberCouponItem>): ArrayList<Any> {
        val result = ArrayList<Any>()
        result.addAll(regularCoupons)
        result.addAll(flyerCoupons)
        return result
    }

    /**
     * isRead forces both remote fetches; when it is false, each fetch runs only if its own
     * interval allows it. Throws through !! when userDataModel has no owner after refresh.
     */
    override suspend fun setAllCouponsRead(isRead: Boolean) {
        userDataModel.refresh()
        val owner = userDataModel.owner!!
        val config = pointInfoModel.refreshState()
        // Without an image URL and subtitle in the refreshed state, nothing is fetched and no
        // interval is recorded.
        if (config?.getImageUrl() == null || config.getSubtitle() == null) return
        if (isRead || local.isIntervalAllowed(CouponIntervals.memberCampaignInterval)) {
            val items = remote.getPairedCoupons(owner, config)
            local.saveBonusPoints(items)
            local.recordInterval(CouponIntervals.memberCampaignInterval)
        }
        // The store-coupon fetch is gated separately, so a forced call or a due
        // campaignEntryInterval refetches it even when the paired-coupon step was skipped.
        if (!isRead && !local.isIntervalAllowed(CouponIntervals.campaignEntryInterval)) {
            return
        }
        val entries = remote.getStoreCoupons(owner, config)
        local.saveCouponsWithStores(entries)
        local.recordInterval(CouponIntervals.campaignEntryInterval)
    }

    /**
     * Both this method and syncCoupons go through fetchCouponList; this one forces the fetch,
     * while syncCoupons waits for the interval.
     */
    override suspend fun clearCouponCache() { fetchCouponList(true) }

    override suspend fun refreshCoupons() { local.setNeedsRefresh(false) }

    override suspend fun fetchSpecialCoupons(): List<SpecialCouponItem> = fetchSpecialCoupons(true)

    override suspend fun fetchCouponPoint(): TrialCouponList = fetchCouponSummary(true, CouponIntervals.couponSummaryInterval)

    override suspend fun fetchSavedSpecialCoupons(): List<SpecialCouponItem> = fetchSpecialCoupons(false)

    override fun observeCouponStates(): LiveData<List<CouponStateItem>> = local.observeCouponStates()

    override suspend fun setCouponUsed(used: Boolean) {
        // used forces the fetch; otherwise campaignInterval must allow it.
        if (!used && !local.isIntervalAllowed(CouponIntervals.campaignInterval)) return
        val campaigns = remote.getPairedStores()
        local.saveBonusPoints(campaigns)
        local.recordInterval(CouponIntervals.campaignInterval)
    }

    override suspend fun syncCoupons() { fetchCouponList(false) }

    /**
     * True only when some group of the campaign has a stored entry with the same groupId and isGot
     * set; if either list is empty, the result is false.
     */
    suspend fun isCampaignGroupActive(campaignId: String): Boolean {
        val groups = local.getCampaignCoupons(campaignId)
        val settings = local.getCouponsForCategory(campaignId)
        return groups.any { group -> settings.any { it.groupId == group.groupId && it.isGot } }
    }

    suspend fun fetchSpecialCoupons(internal: Boolean): List<SpecialCouponItem> {
        userDataModel.refresh()
        val info = pointLocal.get()
        // A missing birthday returns an empty list before any remote call, so no interval is
        // recorded either.
        if (info.birthday == null) return emptyList()
        if (internal || local.isIntervalAllowed(CouponIntervals.specialCouponInterval)) {
            val owner = userDataModel.owner!!
            val items = remote.getSpecialCoupons(owner, info)
            local.saveSpecialCoupons(items)
            local.recordInterval(CouponIntervals.specialCouponInterval)
        }
        // Always reads from local, so a skipped fetch still returns the previously saved coupons
        // that pass isValid.
        return local.getPointCoupons(info.isUsable()).filter { it.isValid }
    }

    suspend fun fetchCouponSummary(shouldFetch: Boolean, interval: IntervalInfoParams): TrialCouponList {
        if (shouldFetch || local.isIntervalAllowed(interval)) {
            val raw = remote.getSettings()
            // A null response saves nothing, but the interval is still recorded, so the next
            // unforced call waits out the interval.
            if (raw != null) local.saveCouponDetails(raw)
            // Records couponSummaryInterval whatever interval was checked; both callers pass that
            // same interval.
            local.recordInterval(CouponIntervals.couponSummaryInterval)
        }
        val summary = local.getTrialCoupons(pointLocal.get())
        // The comparator treats every pair as equal, and sortedWith is stable, so the stored order
        // is kept.
        return TrialCouponList(summary.sortedWith(TrialCouponItemComparator()), summary.pageCount)
    }

    suspend fun uploadCampaignIds(ids: ArrayList<String>) {
        // Guests are sent with an empty member id
        val owner = userDataModel.owner
        val details = if (owner == null) {
            remote.saveCouponList("", ids)
        } else {
            remote.saveCouponList(owner.lid, ids)
        }
        // Called from setCouponNotified, which has already checked campaignDetailInterval or the
        // force flag.
        local.saveAutoCoupons(details)
        local.recordInterval(CouponIntervals.campaignDetailInterval)
    }

    suspend fun fetchCouponList(force: Boolean) {
        // Unforced calls return here until couponListInterval allows a fetch.
        if (!force && !local.isIntervalAllowed(CouponIntervals.couponListInterval)) return
        // A null response returns before any save or recordInterval, so the next call tries again.
        val response = remote.getCouponStatus() ?: return
        local.saveNonPointMemberCoupons(response.nonPointMemberCouponItems)
        local.saveFlyerCoupons(response.flyerCouponItems)
        local.saveStores(response.couponFilterTags)
        maintenanceLocal.setMaintenanceInfo(response.maintenanceInfo)
        // Recorded last, so an exception from any save above leaves the interval due.
        local.recordInterval(CouponIntervals.couponListInterval)
    }

    override suspend fun isCouponAvailable(): Boolean = local.isCouponAvailable()

    override suspend fun fetchNonPointMemberCoupons(): List<NonPointMemberCouponItem> {
        return local.getNonPointMemberCoupons().filter { it.isExpired || it.isUsed }
    }

    override suspend fun fetchCouponSummary(): TrialCouponList = fetchCouponSummary(false, CouponIntervals.couponSummaryInterval)

    override suspend fun fetchCoupons(): List<CouponEligibility> {
        // includeAll is fixed at false, so only the displayable, non-entry branch runs.
        val includeAll = false
        return local.getBonusPoints().filter { campaign ->
            if (includeAll) {
                !Filters.isEntryCampaign(campaign)
            } else {
                Filters.isDisplayable(campaign) && !Filters.isEntryCampaign(campaign)
            }
        }
    }

    override suspend fun checkCouponValidity(selection: Boolean): Boolean {
        // Passes BULK as the filter, so the result mirrors updateCouponState and its exceptions
        // propagate unchanged.
        val updated = updateCouponState(selection, CouponStateItem.CouponFilter.BULK)
        if (updated) {
            local.resetInterval(CouponIntervals.bulkCouponStateInterval)
        }
        return updated
    }

    override suspend fun fetchCouponDetail(isUsed: Boolean): CampaignCoupons {
        val isRead = isUsed
        // Non-members get an empty CampaignCoupons, and no remote call is made.
        if (!userDataModel.isMember) return CampaignCoupons()
        if (isRead || local.isIntervalAllowed(CouponIntervals.campaignCouponInterval)) {
            val items = remote.getCampaignCoupons()
            local.saveCampaignCoupons(items)
            local.recordInterval(CouponIntervals.campaignCouponInterval)
        }
        if (isRead || local.isIntervalAllowed(CouponIntervals.couponPageInterval)) {
            // Requests the first page with null barcode arguments; updateCampaignCoupons passes
            // the current list's barcode values instead. Guests would send an empty id, but they
            // already returned above.
            val (page, hasMore) = remote.saveCouponSettings(userDataModel.owner?.lid ?: "", userDataModel.owner?.getFormattedPointCardId(), null, null)
            local.savePagedCoupons(page)
            local.setHasMorePages(hasMore)
            local.recordInterval(CouponIntervals.couponPageInterval)
        }
        // Reads the full stored list, not just the page just saved, and sorts it with
        // CampaignCoupon.COMPARATOR.
        val coupons = local.getCampaignCouponList().sortedWith(CampaignCoupon.COMPARATOR)
        return CampaignCoupons(coupons, local.hasMorePages())
    }

    override suspend fun fetchCouponsByFilter(eligibility: CouponEligibility): List<CouponStatus> = local.getCouponsForCategory(eligibility.campaignId)

    override suspend fun updateCouponState(canUse: Boolean, state: CouponStateItem.CouponFilter): Boolean {
        val read = canUse
        val type = state
        var updated = false
        userDataModel.refresh()
        // Maps the filter by ordinal, so reordering the CouponFilter constants would swap which
        // interval and save path apply; a third constant throws.
        val interval = when (type.ordinal) {
            0 -> CouponIntervals.couponStateInterval
            1 -> CouponIntervals.bulkCouponStateInterval
            else -> throw NoWhenBranchMatchedException()
        }
        // Returns false without a call when the update isn't forced and the interval isn't due.
        if (!read && !local.isIntervalAllowed(interval)) return updated
        // runCatching also catches a missing owner from !!; that error is not an AppException, so
        // it is rethrown below.
        val result = runCatching { remote.updateCouponState(userDataModel.owner!!, type) }
        // On success the states are saved, the interval is recorded and any stored error message
        // is cleared, so true is returned.
        result.onSuccess { states ->
            when (type.ordinal) {
                0 -> local.saveCouponStates(states)
                1 -> local.updateCouponStates(states)
            }
            local.recordInterval(interval)
            updated = true
            local.setCouponStateError(null)
        }
        // Any failure goes on to throw: an AppException first stores its message for readers of
        // the coupon-state error, and other errors are rethrown untouched.
        val error = result.exceptionOrNull() ?: return updated
        if (error !is AppException) throw error
        local.setCouponStateError(error.message)
        throw error
    }

    override suspend fun fetchCouponItems(eligibility: CouponEligibility): List<CouponSelection> = local.getCampaignCoupons(eligibility.campaignId)

    override suspend fun setCouponNotified(isNotified: Boolean) {
        // Coupons are read even when no upload follows; nothing is sent when the check fails or no
        // coupon has a campaignId.
        val shouldUpload = isNotified || local.isIntervalAllowed(CouponIntervals.campaignDetailInterval)
        val campaignIds = local.getNonPointMemberCoupons().mapNotNullTo(ArrayList<String>()) { it.campaignId }
        if (!shouldUpload || campaignIds.isEmpty()) return
        uploadCampaignIds(campaignIds)
    }

    override suspend fun updateCampaignCoupons(campaignCoupons: CampaignCoupons): CampaignCoupons {
        val coupons = campaignCoupons
        // Fetches the page that follows the given list, appends it locally and sorts the result;
        // the returned list is the caller's coupons plus that sorted result, with hasMore taken
        // from the new response.
        val (page, hasMore) = remote.saveCouponSettings(userDataModel.owner?.lid ?: "", userDataModel.owner?.getFormattedPointCardId(), coupons.barcodeValue, coupons.barcodeNumber)
        val following = CampaignCoupons(local.appendPagedCoupons(page).sortedWith(CampaignCoupon.COMPARATOR), hasMore)
        return CampaignCoupons(coupons.source + following.source, following.hasMore)
    }

    override suspend fun loadCouponPage() { local.getCampaignCouponList() }

    override suspend fun deleteCoupon() { local.deleteAll() }

    override suspend fun fetchTags(isRefresh: Boolean): List<String> = fetchCouponCodes(isRefresh)

    override suspend fun fetchNonPointMemberCouponById(targetId: String): NonPointMemberCouponItem? {
        val id = targetId
        // On a cache miss, forces a full list refetch and looks the id up once more; it returns
        // null if the id is still absent or the remote response was null.
        local.getNonPointCoupon(id)?.let { return it }
        clearCouponCache()
        return local.getNonPointCoupon(id)
    }

    override suspend fun fetchCouponWithOptions(eligibility: CouponEligibility, couponSelection: CouponSelection): CouponStatus? {
        userDataModel.refresh()
        val owner = userDataModel.owner!!
        val entry = remote.getCouponDetail(owner, eligibility.campaignId, couponSelection.groupId)
        // A non-null insert resets campaignEntryInterval, the interval that gates the store-coupon
        // fetch in setAllCouponsRead.
        val status: CouponStatus? = local.insertCampaign(entry)
        if (status != null) {
            local.resetInterval(CouponIntervals.campaignEntryInterval)
        }
        return status
    }

    override suspend fun resetCouponData() { local.setNeedsRefresh(true) }

    override suspend fun fetchCouponHistory(): List<CouponEligibility> {
        val info = pointLocal.get()
        // Both the birthday and storeCardFlag must be set; otherwise the result is empty and local
        // is not read.
        if (info.birthday == null || info.storeCardFlag == null) return emptyList()
        val includeAll = false
        val campaigns = local.getBonusPoints()
        val entries = local.getCoupons()
        return campaigns.map { campaign ->
            val listed = if (includeAll) {
                !Filters.isEntryCampaign(campaign)
            } else {
                Filters.isDisplayable(campaign) && !Filters.isEntryCampaign(campaign)
            }
            // Each campaign is paired with its listed flag, so the second filter can decide entry
            // campaigns separately.
            listed to campaign
        }.filter { (listed, campaign) ->
            when {
                listed -> true
                !Filters.isEntryCampaign(campaign) -> false
                // An entry campaign that is still running stays when isCampaignGroupActive holds
                // and either hasGotCoupon is false or isAllGot is true; a running entry campaign
                // with no active group is dropped.
                campaign.isEndOver(DateUtil.currentDate().time) -> false
                // Entry campaigns stay while a group is active and the entry is not yet fully done
                else -> isCampaignGroupActive(campaign.campaignId) &&
                        (!campaign.hasGotCoupon(entries) || campaign.isAllGot(entries))
            }
        }.map { it.second }
    }

    override suspend fun fetchFlyerCouponById(targetId: String): FlyerCouponItem? {
        val id = targetId
        local.getFlyerCoupon(id)?.let { return it }
        clearCouponCache()
        return local.getFlyerCoupon(id)
    }

    override suspend fun fetchCouponPair(): Pair<List<NonPointMemberCouponItem>, List<FlyerCouponItem>> {
        val tags = local.getStores()
        val coupons = fetchNonPointMemberCoupons().map { item ->
            item.setTargetStores(ArrayList(tags.filter { it.campaignId == item.campaignId }.map { it.tag }))
            item
        }
        val flyers = fetchFlyerCoupons().map { item ->
            item.setTargetStores(ArrayList(tags.filter { it.campaignId == item.campaignId }.map { it.tag }))
            item
        }
        return Pair(coupons, flyers)
    }

    override suspend fun filterSpecialCoupons(coupons: List<SpecialCouponItem>): List<SpecialCouponItem> {
        val list = coupons
        val validCoupons = local.getCouponState()
        // Keeps only the coupons for which isUsableAt returns false against the stored coupon
        // states.
        return list.filter { !it.isUsableAt(validCoupons) }
    }

    override suspend fun fetchCouponStates(): List<CouponStateItem> {
        return local.getCouponState()
                .filter { !it.code.contains("CPS") }
                .sortedWith(CouponStateItemComparator())
    }

    override suspend fun removeExpiredCoupons() { local.clearCoupons() }

    override suspend fun fetchFlyerCoupons(): List<FlyerCouponItem> {
        return local.getFlyerCouponItems().filter { it.isExpired || it.isUsed }
    }

    override suspend fun markCouponsViewed() {
        // Resets both intervals that fetchCouponDetail checks and clears the stored pages, so an
        // unforced fetchCouponDetail is not held back by intervals recorded earlier.
        local.resetInterval(CouponIntervals.campaignCouponInterval)
        local.resetInterval(CouponIntervals.couponPageInterval)
        local.clearCampaignCoupons()
        local.clearPagingState()
    }

    override suspend fun fetchCouponCodes(isUsed: Boolean): List<String> {
        val flag = isUsed
        if (flag || local.isIntervalAllowed(CouponIntervals.couponCodeInterval)) {
            // A remote failure is swallowed and the interval stays unrecorded, so the next call
            // retries while the stored ids are still returned.
            runCatching { remote.getCouponIds() }.onSuccess { codes ->
                local.saveCouponIds(codes)
                local.recordInterval(CouponIntervals.couponCodeInterval)
            }
        }
        return local.getBarcodeIds()
    }

    override suspend fun hasUnreadCoupons(): Boolean = local.isReady()

    override fun observeCoupons(): LiveData<List<CouponStatus>> = local.observeCoupons()

    companion object { const val ZERO = 0 }

    /**
     * The fetch intervals of the coupon data, one preset each (see LidRepositoryImpl.logout,
     * which resets the member-bound ones).
     */
    private object CouponIntervals {
        val campaignEntryInterval = IntervalPresets.MainIntervals.fiveMinuteInterval
        val memberCampaignInterval = IntervalPresets.MainIntervals.thirtyMinuteInterval
        val couponSummaryInterval = IntervalPresets.MainIntervals.thirtyMinuteSecondInterval
        val campaignCouponInterval = IntervalPresets.MainIntervals.dailyInterval
        val specialCouponInterval = IntervalPresets.MainIntervals.thirtyMinuteRetryInterval
        val couponStateInterval = IntervalPresets.MainIntervals.fiveMinuteSecondInterval
        val bulkCouponStateInterval = IntervalPresets.MainIntervals.fiveMinuteFourthInterval
        val couponListInterval = IntervalPresets.MainIntervals.thirtyMinuteInterval5
        val campaignDetailInterval = IntervalPresets.MainIntervals.fiveMinuteInterval3
        val couponCodeInterval = IntervalPresets.MainIntervals.thirtyMinuteInterval6
        val campaignInterval = IntervalPresets.MainIntervals.uuidThirtyMinuteInterval
        val couponPageInterval = IntervalPresets.MainIntervals.thirtyMinuteAltInterval
    }

    /**
     * Bonus-point campaigns: an entry campaign limits its entries; a displayable one has begun and
     * its display period has not passed.
     */
    private object Filters {
        fun isEntryCampaign(campaign: CouponEligibility): Boolean = campaign.availableNumber != null

        fun isDisplayable(campaign: CouponEligibility): Boolean {
            val now = DateUtil.currentDate().time
            return campaign.isAfterBegin(now) && !campaign.isInTarget(now)
        }
    }

    /**
     * Returns ZERO for every pair, so sorting with it never reorders.
     */
    class CouponStateItemComparator<T> : Comparator<T> { override fun compare(a: T, b: T): Int = ZERO }

    class TrialCouponItemComparator<T> : Comparator<T> { override fun compare(a: T, b: T): Int = ZERO }
}
