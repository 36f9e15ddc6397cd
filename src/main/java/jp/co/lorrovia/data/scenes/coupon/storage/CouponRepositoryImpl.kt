/*
 * Keeps the app's coupon data on the device: rows go into Room tables through LaxDatabase's DAOs,
 * while small flags and page counts go into SecurePrefs. The maintenance flag lives only in
 * memory, and interval checks are handed to IntervalChecker. Most saves replace a whole table.
 * Entity-backed domain items are cast back to their entity classes, and any item of another class
 * is silently left out. Coupon state changes after an issue, reservation or cancel first look up
 * the stored row by its three request keys, then write a changed copy. Clearing is layered:
 * clearCoupons drops two prefs keys, deleteAll empties three tables, clearAll empties every table,
 * and reset also wipes the prefs.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.sqlite.db.SimpleSQLiteQuery
import app.config2.IntervalInfoParams
import app.coupon.state.AppCouponState
import app.coupon.state.CouponBarcodeInfo
import app.coupon.state.CouponCodes
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponFilterTag
import app.coupon.state.CouponIdentity
import app.coupon.state.CouponMetadata
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import app.coupon.state.CouponSummary
import app.coupon.state.CouponTerm
import app.coupon.state.MyBoxItemBundle
import app.coupon.state.TrialCouponList
import app.coupon2.CouponCatalog
import app.coupon4.CouponDao
import app.di.provider.IntervalChecker
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateTimeUtils
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.coupon.storage.room.AppCouponFilterTagDefinitionEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponContentEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponStatusEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagEntity2
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponItemEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

/**
 * クーポンのローカルデータ。Room のクーポン各テーブルと、取得間隔・フラグを保持する SecurePrefs をまとめる。
 */
class CouponRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    @JvmField val database: LaxDatabase,
    private val intervalChecker: IntervalChecker,
) : CouponDao {

    /**
     * Holds the prefs-backed values under the short keys of the companion object. resetAll clears
     * this whole store, so every such value returns to its default.
     */
    private val store = SecurePrefs(context, "0C6B8E2A-4F1D-4B7E-9C35-7A2D9E5F1B48")

    /**
     * Held in memory only: the maintenance state is decided again on every start.
     */
    @Volatile private var maintenanceNow: Boolean = false

    /**
     * Set with postValue, so callers on background threads can report an error. The value reaches
     * observers later, on the main thread.
     */
    private val couponStateError = MutableLiveData<String?>()

    // ---- bonus points -------------------------------------------------------------------------

    override suspend fun saveBonusPoints(items: List<Pair<CouponEligibility, List<CouponSelection>>>) {
        SaveBonusPointsAction(database.couponExtraDao, items, database.couponItemDao).invoke()
    }

    override suspend fun getBonusPoints(): List<CouponEligibility> = database.couponExtraDao.getAll()

    /**
     * A null from the DAO becomes an empty list. The argument is passed as the campaign id to look
     * up.
     */
    override suspend fun getCampaignCoupons(storeId: String): List<CouponSelection> =
        database.couponItemDao.findByCampaignId(storeId) ?: emptyList()

    /**
     * A null result from the DAO is turned into an empty list.
     */
    override suspend fun getCoupons(): List<CouponStatus> = database.couponRecordDao.getAll() ?: emptyList()

    override suspend fun getCouponsForCategory(category: String): List<CouponStatus> =
        database.couponRecordDao.getByCampaignId(category)

    override suspend fun getFlyerCoupons(): List<CouponTerm> = database.homeItemDao.getAll()

    override suspend fun saveCouponsWithStores(coupons: List<Pair<CouponTerm, List<CouponStatus>>>) {
        replaceBonusPointStates(database.homeItemDao, coupons, database.couponRecordDao)
    }

    override suspend fun getStoreCoupons(storeCoupons: CouponCatalog): List<Pair<CouponTerm, List<CouponStatus>>> {
        // All group states are loaded once and then matched per term in memory. Example: terms A
        // and B with states A1, A2 and C1 give (A,[A1,A2]) and (B,[]), and C1 appears nowhere.
        val groupStates = getCoupons()
        return getFlyerCoupons().map { term -> term to groupStates.filter { it.campaignId == term.campaignId } }
    }

    /**
     * Marks the entered group as got: the stored group state is updated, or a new one is added.
     */
    override suspend fun insertCampaign(metadata: CouponIdentity): CouponStatus =
        upsertBonusPointGroupState(database.couponRecordDao, metadata.campaignId ?: "", metadata.groupId ?: "")

    // ---- trial coupons ------------------------------------------------------------------------

    override suspend fun saveCouponDetails(coupons: TrialCouponList) {
        // Only TrialCouponItemEntity items are written, replacing the whole table. The list's page
        // count goes to the prefs store.
        database.couponStateDao.replaceAll(coupons.list.mapNotNull { it as? TrialCouponItemEntity })
        store.putInt(coupons.pageCount, KEY_TRIAL_PAGE_COUNT)
    }

    override suspend fun getTrialCoupons(pointInfo: CouponCatalog): TrialCouponList {
        // Every stored trial coupon is read and then filtered in memory by the catalog. The page
        // count is 0 when none was ever saved.
        val all = database.couponStateDao.rawQuery(SimpleSQLiteQuery("SELECT * FROM trial_coupons"))
        return TrialCouponList(all.filter { pointInfo.isApplicable(it) }, store.getInt(KEY_TRIAL_PAGE_COUNT) ?: 0)
    }

    // ---- special coupons ----------------------------------------------------------------------

    override suspend fun saveSpecialCoupons(kagoyoseList: List<SpecialCouponItem>) {
        // Replaces the whole special coupon table with the items that are SpecialCouponItemEntity.
        database.entityDao.replaceAll(ArrayList(kagoyoseList.mapNotNull { it as? SpecialCouponItemEntity }))
    }

    /**
     * The same write as saveSpecialCoupons, so it also replaces the special coupon table.
     */
    override suspend fun saveStates(data: List<SpecialCouponItem>) = saveSpecialCoupons(data)

    /**
     * Special coupons are point-card coupons: a member without a point card has none.
     */
    override suspend fun getPointCoupons(isPointMember: Boolean): List<SpecialCouponItem> =
        if (isPointMember) database.entityDao.getAll() else emptyList()

    // ---- coupon states ------------------------------------------------------------------------

    override suspend fun saveCouponStates(coupons: List<CouponStateItem>) {
        // Replaces every stored state. updateCouponStates below merges instead.
        database.specialCouponDao.replaceAll(ArrayList(coupons.mapNotNull { it as? CouponStateItemEntity }))
    }

    /**
     * The bulk (my-box) states are merged into the stored ones, replacing rows of the same request.
     */
    override suspend fun updateCouponStates(couponStates: List<CouponStateItem>) {
        // Rows absent from the list stay stored; only rows the DAO's insertOrReplace treats as the
        // same are overwritten.
        database.specialCouponDao.insertOrReplace(ArrayList(couponStates.mapNotNull { it as? CouponStateItemEntity }))
    }

    /**
     * Null becomes an empty list, and rows that are not CouponStateItem are dropped.
     */
    override suspend fun getCouponState(): List<CouponStateItem> =
        (database.specialCouponDao.getAll() ?: emptyList()).mapNotNull { it as? CouponStateItem }

    /**
     * The map function runs on the main thread each time the DAO's LiveData emits.
     */
    override fun observeCouponStates(): LiveData<List<CouponStateItem>> =
        database.specialCouponDao.observeAll().map { list -> list.mapNotNull { it as? CouponStateItem } }

    /**
     * The maintenance flag is read at the moment of the call, so the bundle does not follow later
     * changes.
     */
    override suspend fun getCouponSettings(): MyBoxItemBundle = MyBoxItemBundle(getCouponState(), isMaintenanceMode())

    /**
     * After an issue: the stored request (requestNo, dealId, couponCode) takes the ticket data.
     */
    override suspend fun getCouponState(coupon: CouponMetadata): CouponStateItem? {
        val dao = database.specialCouponDao
        // The row is found by the metadata's category, description and endDate, in that order.
        // With no row, nothing is written and null is returned.
        val state = dao.findByRequest(coupon.category ?: "", coupon.description ?: "", coupon.endDate ?: "") ?: return null
        // A ticket with its barcode makes the request issued ("03"), usable at a store.
        val updated = state.copy(
            requestStatus = if (coupon.startDate.isNullOrEmpty()) state.requestStatus else "03",
            barcodeNo = coupon.startDate,
            barcodeNo2 = coupon.imageUrl,
            ticketAt = coupon.barcode,
            ticketLimitAt = coupon.subtitle,
            usePoint = coupon.caution,
            updatedAt = OffsetDateTime.now(),
        )
        // The status changes only when startDate is non-empty; the ticket fields are overwritten
        // even with nulls. The copy is returned as written, not read back.
        dao.update(updated)
        return updated as? CouponStateItem
    }

    /**
     * After a special coupon's issue: a new row (ticket issued, "03") is stored from the coupon and
     * the ticket data, unless the request is stored already.
     */
    override suspend fun getSpecialCouponState(saved: CouponMetadata, coupon: SpecialCouponItem): CouponStateItem? {
        // When the request is stored already, this call updates it with the ticket data and
        // returns it, and nothing is inserted.
        getCouponState(saved)?.let { return it }
        // A coupon that is not an entity stores nothing and yields null.
        val c = coupon as? SpecialCouponItemEntity ?: return null
        val now = OffsetDateTime.now()
        // The limit count is parsed as an Int, falling back to 0: "5" gives 5, while "abc" or null
        // gives 0. createdAt and updatedAt share one time.
        val row = CouponStateItemEntity(null, saved.category ?: "", saved.description ?: "", saved.endDate ?: c.couponCode ?: "",
            c.couponTypeRaw, c.couponName, c.thumbnailImage, c.displayStartAt, null, c.displayEndAt, c.couponExplain, c.notandum,
            c.quantityLimitFlag, c.couponLimitCntRaw?.toIntOrNull() ?: 0, c.totalCouponCntRaw, c.lidLimited, c.reservableTag,
            c.alcoholCoupon, "03", null, null, null, c.reserveTicketStopFlag, saved.startDate, saved.imageUrl, saved.barcode,
            saved.subtitle, null, null, null, saved.caution, now, now)
        database.specialCouponDao.insert(row)
        // The row is read back through getCouponState, so the new row passes through the ticket
        // update once more before it is returned.
        return getCouponState(saved)
    }

    /**
     * After a reservation: the stored request of this coupon takes the reservation data.
     */
    override suspend fun getTrialCouponState(question: CouponSummary, coupon: TrialCouponItem): CouponStateItem? {
        val dao = database.specialCouponDao
        // The key is the question's category and description plus the coupon's code. When no row
        // matches, the branch below returns from the method, so a newly inserted row never reaches
        // the copy further down.
        val state = dao.findByRequest(question.category ?: "", question.description ?: "", coupon.code ?: "")
            ?: return (coupon as? TrialCouponItemEntity)?.let { c ->
                // A new reservation ("02"): its row is stored from the coupon and the reservation data.
                val now = OffsetDateTime.now()
                // The reservation's times come from the question's imageUrl and priority; the
                // ticket fields stay null until an issue.
                dao.insert(CouponStateItemEntity(null, question.category ?: "", question.description ?: "", c.couponCode ?: "",
                    c.couponType, c.couponName, c.thumbnailImage, c.displayStartAt, c.reserveEndAt, c.displayEndAt, c.couponExplain,
                    c.notandum, c.quantityLimitFlag, c.couponLimitCnt?.toIntOrNull() ?: 0, c.totalCouponCnt, c.lidLimited,
                    c.reservableTag, c.alcoholCoupon, "02", question.imageUrl, question.priority, null, c.reserveTicketStopFlag,
                    null, null, null, null, null, null, null, question.caution, now, now))
                // The row is read back by the entity's couponCode. If the coupon is not an entity,
                // or the row is not found, the result is null.
                dao.findByRequest(question.category ?: "", question.description ?: "", c.couponCode ?: "") as? CouponStateItem
            }
        // On an existing request only the reservation times, the point use and updatedAt change;
        // requestStatus is kept.
        val updated = state.copy(
            reserveAt = question.imageUrl,
            reserveLimitAt = question.priority,
            usePoint = question.caution,
            updatedAt = OffsetDateTime.now(),
        )
        dao.update(updated)
        return updated as? CouponStateItem
    }

    /**
     * After a cancel: the stored request becomes a cancelled reservation ("04") with the time of the cancel.
     */
    override suspend fun getNonPointState(sentCoupon: CouponBarcodeInfo): CouponStateItem? {
        val dao = database.specialCouponDao
        val state = dao.findByRequest(sentCoupon.category ?: "", sentCoupon.description ?: "", sentCoupon.code ?: "") ?: return null
        val now = OffsetDateTime.now()
        // The cancel time string and updatedAt come from the same instant, so both record one
        // moment.
        val updated = state.copy(requestStatus = "04", reserveCancelAt = DateTimeUtils.formatDate("yyyyMMddHHmmss", now), updatedAt = now)
        dao.update(updated)
        return updated as? CouponStateItem
    }

    override fun setCouponStateError(message: String?) {
        // postValue hands the value to the main thread later; when calls come in quick succession,
        // observers may see only the last one.
        couponStateError.postValue(message)
    }

    // ---- non-point-member and flyer coupons ---------------------------------------------------

    override suspend fun saveNonPointMemberCoupons(memberCoupons: List<NonPointMemberCouponItem>) {
        // homeDao holds the non-point-member coupons here; the getters below read them back from
        // it.
        replaceNonPointMemberCoupons(database.homeDao, memberCoupons)
    }

    override suspend fun saveFlyerCoupons(flyerCoupons: List<FlyerCouponItem>) {
        // nonPointMemberDao holds the flyer coupons here; getFlyerCouponItems and getFlyerCoupon
        // read them from it.
        replaceFlyerCoupons(database.nonPointMemberDao, flyerCoupons)
    }

    override suspend fun getNonPointMemberCoupons(): List<NonPointMemberCouponItem> =
        database.homeDao.getAll() ?: emptyList()

    /**
     * The argument is passed as the campaign id to look up.
     */
    override suspend fun getNonPointCoupon(barcode: String): NonPointMemberCouponItem? =
        database.homeDao.getByCampaignId(barcode)

    /**
     * The cast to List is unchecked. Its elements are not verified, and a result that is not a
     * List gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getFlyerCouponItems(): List<FlyerCouponItem> =
        (database.nonPointMemberDao.rawQuery(SimpleSQLiteQuery("SELECT * FROM flyer_coupons")) as? List<FlyerCouponItemEntity>)
            ?: emptyList()

    override suspend fun getFlyerCoupon(barcode: String): FlyerCouponItem? =
        database.nonPointMemberDao.findByCampaignId(barcode)

    /**
     * The identity map only retypes the DAO's LiveData as a list of CouponStatus.
     */
    override fun observeCoupons(): LiveData<List<CouponStatus>> = database.couponRecordDao.observeAll().map { it }

    /**
     * A coupon added to the box keeps the barcode the server sent, which it may now show: get flag
     * "0", as NonPointMemberCouponItem.isSelectable reads it.
     */
    override suspend fun updateNonPointCoupon(coupon: NonPointMemberCouponItem, couponCodes: CouponCodes) {
        val dao = database.homeDao
        // A coupon without a campaign id, or one that is not stored, returns without writing
        // anything.
        val stored = dao.getByCampaignId(coupon.campaignId ?: return) ?: return
        stored.barcode = couponCodes.name
        stored.barcodeNo = couponCodes.code
        stored.couponUsedFlag = couponCodes.barcode
        stored.couponGetFlag = FLAG_OFF
        stored.updatedAt = OffsetDateTime.now()
        dao.update(stored)
    }

    override suspend fun updateFlyerCoupon(coupon: FlyerCouponItem, couponCodes: CouponCodes) {
        val dao = database.nonPointMemberDao
        // Mirrors updateNonPointCoupon on the flyer table, but writes through updateCoupon.
        val stored = dao.findByCampaignId(coupon.campaignId ?: return) ?: return
        stored.barcode = couponCodes.name
        stored.barcodeNo = couponCodes.code
        stored.couponUsedFlag = couponCodes.barcode
        stored.couponGetFlag = FLAG_OFF
        stored.updatedAt = OffsetDateTime.now()
        dao.updateCoupon(stored)
    }

    /**
     * The member's states of the app coupons (barcode, used, got, stock) go onto the stored coupons
     * of the same campaign.
     */
    override suspend fun saveAutoCoupons(autoCoupons: List<AppCouponState>) {
        // Each state is applied to both tables. A campaign stored in both is updated twice, and
        // one stored in neither is skipped. Booleans become "1" for true and "0" for false.
        for (state in autoCoupons) {
            database.homeDao.getByCampaignId(state.campaignId)?.let { stored ->
                stored.barcode = state.barcode
                stored.barcodeNo = state.barcodeNo
                stored.couponUsedFlag = state.isUsed.toFlag()
                stored.couponGetFlag = state.isGet.toFlag()
                stored.couponStockFlag = state.isExistStock.toFlag()
                stored.updatedAt = OffsetDateTime.now()
                database.homeDao.update(stored)
            }
            database.nonPointMemberDao.findByCampaignId(state.campaignId)?.let { stored ->
                stored.barcode = state.barcode
                stored.barcodeNo = state.barcodeNo
                stored.couponUsedFlag = state.isUsed.toFlag()
                stored.couponGetFlag = state.isGet.toFlag()
                stored.couponStockFlag = state.isExistStock.toFlag()
                stored.updatedAt = OffsetDateTime.now()
                database.nonPointMemberDao.updateCoupon(stored)
            }
        }
    }

    // ---- coupon tags --------------------------------------------------------------------------

    override suspend fun saveStores(list: List<CouponFilterTag>) {
        val now = OffsetDateTime.now()
        // Replaces every tag row; all rows get the same creation and update time.
        database.trialDao.replaceAll(list.map { CouponFilterTagEntity2(0, it.campaignId, it.tag, now, now) })
    }

    override suspend fun getStores(): List<CouponFilterTag> =
        database.trialDao.selectAll().map { CouponFilterTag(it.campaignId, it.tag) }

    /**
     * The app-coupon tag definitions are kept in server order (id is the position).
     */
    override suspend fun saveCouponIds(ids: List<String>) {
        val now = OffsetDateTime.now()
        // The ids are 1-based positions: ["x","y"] becomes (1,"x") and (2,"y").
        database.couponDao.replaceAll(ArrayList(ids.mapIndexed { index, id -> AppCouponFilterTagDefinitionEntity(index + 1, id, now, now) }))
    }

    /**
     * Sorting by id restores the saved order; rows without a name are dropped.
     */
    override suspend fun getBarcodeIds(): List<String> =
        database.couponDao.getAll().sortedBy { it.id }.mapNotNull { it.name }

    override suspend fun deleteCouponIds(ids: List<String>) {
        // The remaining ids are saved anew, so they are renumbered: deleting "b" from [a,b,c]
        // leaves (1,a) and (2,c).
        saveCouponIds(getBarcodeIds().filter { it !in ids })
    }

    // ---- campaign (ldcp) coupons --------------------------------------------------------------

    override suspend fun saveCampaignCoupons(coupons: List<CampaignCoupon>) {
        val now = OffsetDateTime.now()
        // The content table is replaced; the barcode rows in flyerDao are left untouched.
        database.homeBannerDao.replaceAll(ArrayList(coupons.map {
            CampaignCouponContentEntity(
                null, it.campaignId.campaignId, it.campaignId.giftId, it.campaignId.couponCode,
                it.name, it.thumbnailUrl, it.useStartDate, it.useEndDate, now, now,
            )
        }))
    }

    override suspend fun getCampaignCouponList(): List<CampaignCoupon> {
        // The barcode rows are loaded once. Each content row takes the last barcode row matching
        // all three of its ids, or none.
        val barcodes = database.flyerDao.getAll()
        return (database.homeBannerDao.getAll() ?: emptyList()).map { content ->
            val id = CampaignCoupon.CampaignCouponId(content.campaignId, content.giftId, content.couponCode)
            val barcode = barcodes.lastOrNull {
                it.campaignId == content.campaignId && it.giftId == content.giftId && it.couponCode == content.couponCode
            }
            CampaignCoupon(content.id, id, content.apliCouponName, content.thumbnailImage,
                content.couponStartDate, content.couponEndDate, barcode?.toBarcode(id))
        }
    }

    override suspend fun findCouponsByBarcode(couponMetaWithVariants: List<CampaignCoupon.Barcode>): List<CampaignCoupon> {
        val ids = couponMetaWithVariants.map { it.campaignId }
        // Coupons are matched by equality of their CampaignCouponId values; the barcodes
        // themselves are not compared.
        return getCampaignCouponList().filter { it.campaignId in ids }
    }

    override suspend fun deleteCouponsByBarcode(couponMetaWithVariants: List<CampaignCoupon.Barcode>) {
        val numbers = couponMetaWithVariants.map { it.barcode }
        // Deletion rewrites the table with every row whose barcode is not among the given ones.
        database.flyerDao.replaceAll(ArrayList(database.flyerDao.getAll().filter { it.couponBarcode !in numbers }))
    }

    override suspend fun savePagedCoupons(page: List<CampaignCoupon.Barcode>) {
        // The first page replaces every stored barcode row; later pages go through
        // appendPagedCoupons.
        database.flyerDao.replaceAll(ArrayList(page.map { it.toEntity() }))
    }

    override suspend fun appendPagedCoupons(page: List<CampaignCoupon.Barcode>): List<CampaignCoupon> {
        // Only the appended page's coupons are returned, and only those whose content rows are
        // already stored.
        database.flyerDao.insertAll(page.map { it.toEntity() })
        return findCouponsByBarcode(page)
    }

    override fun setHasMorePages(hasMore: Boolean) = store.putBoolean(KEY_HAS_MORE_PAGES, hasMore)

    /**
     * False when the key was never set or was removed by clearPagingState.
     */
    override fun hasMorePages(): Boolean = store.getBoolean(KEY_HAS_MORE_PAGES) ?: false

    override suspend fun clearCampaignCoupons() {
        // Both the content and the barcode tables are emptied, so no barcode is left without its
        // coupon.
        database.homeBannerDao.deleteAll()
        database.flyerDao.deleteAll()
    }

    /**
     * Removing the key makes hasMorePages report false.
     */
    override fun clearPagingState() = store.remove(KEY_HAS_MORE_PAGES)

    // ---- flags --------------------------------------------------------------------------------

    override fun setMaintenanceMode(maintenanceNow: Boolean) {
        // The field is volatile, so a value written here is seen by readers on other threads.
        this.maintenanceNow = maintenanceNow
    }

    override fun isMaintenanceMode(): Boolean = maintenanceNow

    /**
     * refresh sets this to true and sync sets it back to false; isReady reads it.
     */
    override fun setNeedsRefresh(needsRefresh: Boolean) = store.putBoolean(KEY_NEEDS_REFRESH, needsRefresh)

    /**
     * Ready once the coupons need no refresh.
     */
    override fun isReady(): Boolean = !(store.getBoolean(KEY_NEEDS_REFRESH) ?: false)

    override fun setCouponId(id: String?) {
        // A null id removes the key, which makes isCouponAvailable false.
        if (id != null) store.putString(KEY_COUPON_ID, id) else store.remove(KEY_COUPON_ID)
    }

    override fun setNotificationEnabled(enabled: Boolean) = store.putBoolean(KEY_NOTIFICATION_ENABLED, enabled)

    /**
     * True when the setting was never stored or after resetAll.
     */
    override fun isNotificationEnabled(): Boolean = store.getBoolean(KEY_NOTIFICATION_ENABLED) ?: true

    /**
     * Available while a coupon is selected and no maintenance is going on.
     */
    override fun isCouponAvailable(): Boolean = !maintenanceNow && store.getString(KEY_COUPON_ID) != null

    override fun resetAll() {
        // Every prefs value is wiped, including the trial page count and the notification setting;
        // the tables stay untouched.
        store.clear()
        maintenanceNow = false
    }

    // ---- intervals ----------------------------------------------------------------------------

    override fun isIntervalAllowed(interval: IntervalInfoParams): Boolean = intervalChecker.isIntervalPassed(interval)

    /**
     * Delegates to IntervalChecker, which keeps the interval records.
     */
    override fun resetInterval(interval: IntervalInfoParams) = intervalChecker.clearInterval(interval)

    override fun recordInterval(interval: IntervalInfoParams) = intervalChecker.recordInterval(interval)

    // ---- clearing -----------------------------------------------------------------------------

    /**
     * クーポンを削除します。
     */
    override suspend fun deleteAll() {
        // These three tables hold the non-point-member coupons, the flyer coupons and the coupon
        // tags.
        database.homeDao.deleteAll()
        database.nonPointMemberDao.deleteAll()
        database.trialDao.deleteAll()
    }

    override suspend fun clearAll() {
        deleteAll()
        // After deleteAll, the trial, special, state, campaign and bonus point tables are emptied
        // too.
        database.couponStateDao.deleteAll()
        database.entityDao.deleteAll()
        database.specialCouponDao.deleteAll()
        clearCampaignCoupons()
        clearBonusPoints()
    }

    private suspend fun clearBonusPoints() {
        // These four tables are the ones the bonus point methods read and write.
        database.couponExtraDao.deleteAll()
        database.couponItemDao.deleteAll()
        database.homeItemDao.deleteAll()
        database.couponRecordDao.deleteAll()
    }

    /**
     * Plain call: drops only the in-memory and stored flags, not the tables.
     */
    override fun clearCoupons() {
        // The trial page count, the refresh flag, the notification setting and the maintenance
        // flag are kept.
        store.remove(KEY_COUPON_ID)
        store.remove(KEY_HAS_MORE_PAGES)
    }

    override suspend fun clearCache() {
        clearCoupons()
        // The two prefs keys go first, then every table.
        clearAll()
    }

    override suspend fun refresh() = setNeedsRefresh(true)

    override suspend fun sync() = setNeedsRefresh(false)

    override suspend fun prepare() {
        // Only the maintenance flag is reset; stored data stays.
        maintenanceNow = false
    }

    override suspend fun reset() {
        // The tables are emptied first, then the prefs and the maintenance flag.
        clearAll()
        resetAll()
    }

    private fun CampaignCouponStatusEntity.toBarcode(id: CampaignCoupon.CampaignCouponId) = CampaignCoupon.Barcode(
        this.id, couponBarcode, couponBarcodeNumber ?: "", id, tradingId ?: "", createAt ?: createdAt,
    )

    private fun CampaignCoupon.Barcode.toEntity(): CampaignCouponStatusEntity {
        val now = OffsetDateTime.now()
        // The first argument is null; createdAt and updatedAt share the same time.
        return CampaignCouponStatusEntity(
            null, barcode, barcodeNumber, campaignId.campaignId, campaignId.giftId, campaignId.couponCode,
            tradingId, issueDate, now, now,
        )
    }

    private fun Boolean.toFlag() = if (this) FLAG_ON else FLAG_OFF

    /**
     * Stamps the rows about to be stored with the time they are written.
     */
    @JvmName("prepareNonPointMemberEntities")
    internal fun List<NonPointMemberCouponItemEntity>.prepareEntities(): List<NonPointMemberCouponItemEntity> {
        val now = OffsetDateTime.now()
        // onEach changes the given rows in place and returns the same list.
        return onEach { it.updatedAt = now }
    }

    @JvmName("prepareFlyerEntities")
    internal fun List<FlyerCouponItemEntity>.prepareEntities(): List<FlyerCouponItemEntity> {
        val now = OffsetDateTime.now()
        return onEach { it.updatedAt = now }
    }

    companion object {
        private const val FLAG_ON = "1"
        private const val FLAG_OFF = "0"
        /**
         * Keys in the prefs store, one for each value kept there.
         */
        private const val KEY_TRIAL_PAGE_COUNT = "a"
        private const val KEY_HAS_MORE_PAGES = "b"
        private const val KEY_NEEDS_REFRESH = "c"
        private const val KEY_COUPON_ID = "d"
        private const val KEY_NOTIFICATION_ENABLED = "e"
    }
}
