package jp.co.lorrovia.domain.scenes.mybox.model

import androidx.lifecycle.LiveData
import app.coupon3.CouponRepository
import app.mybox.CouponSource
import app.nortario.model.NortaRioInfoItem
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import app.mybox.MyBoxRepository as MyBoxStorage
import app.mybox.repository.MyBoxRepository

/**
 * My box: the coupons the user keeps for the till (stored on the device) with the details of each
 * coupon, and the payment apps offered for paying (fetched from the server and kept on the device,
 * with the one the user chose).
 *
 * The device flags are kept by the storage: whether the my box tutorial was read, whether the
 * deletion notice was confirmed, and the payNo of the chosen payment app.
 */
class MyBoxModel @Inject constructor(
    private val storage: MyBoxStorage,
    private val payments: CouponSource,
    private val coupons: CouponRepository,
) : MyBoxRepository {

    /**
     * The selection mode of the my box list (choosing coupons to show together).
     */
    private var selectionMode = false

    override val items: LiveData<List<MyBoxItem>>
        get() = storage.getItems()

    /**
     * The payment apps. They are fetched from the server when [forced] or when none are kept yet;
     * otherwise the kept list is returned. Null when the fetch fails and nothing is kept.
     */
    override suspend fun loadSnapshots(forced: Boolean): List<NortaRioInfoItem>? {
        val kept = storage.fetchItems()
        if (!forced && kept.isNotEmpty()) return kept
        val fetched = runCatching { payments.fetchItems() }.getOrNull() ?: return kept.ifEmpty { null }
        storage.syncItems()
        storage.insertAll(fetched)
        return fetched
    }

    /**
     * True while the deletion notice has not been confirmed yet.
     */
    override suspend fun isSyncing(): Boolean? = !storage.hasItems()

    /**
     * The my box tutorial was gone through (its last page's button): it is not shown again.
     */
    override suspend fun refresh() {
        storage.reset()
    }

    /**
     * Removes every coupon from my box.
     */
    override suspend fun deleteAll() {
        storage.clearAll()
    }

    /**
     * Chooses [settings] as the payment app.
     */
    override suspend fun updateSettings(settings: NortaRioInfoItem) {
        storage.markUsed(settings.payNo)
    }

    /**
     * The deletion notice was confirmed.
     */
    override suspend fun commit() {
        storage.refresh()
    }

    /**
     * The chosen payment app, when it is still offered; null when none is chosen.
     */
    override suspend fun loadFilter(): NortaRioInfoItem? {
        val payNo = storage.count()
        if (payNo == 0) return null
        return loadSnapshots(false)?.firstOrNull { it.payNo == payNo }
    }

    /**
     * Forgets the chosen payment app.
     */
    override suspend fun flush() {
        storage.clearCache()
    }

    /**
     * The coupons in my box with their details, newest first within each kind. With [forced],
     * expired coupons are removed first. A coupon whose details are no longer available (or a
     * trial coupon without its issued state) is left out.
     */
    override suspend fun loadItems(forced: Boolean): List<MyBoxItem> = loadItemsWithDetails(forced)

    private suspend fun loadItemsWithDetails(forced: Boolean): List<MyBoxItem> {
        if (forced) {
            storage.updateExpiry(OffsetDateTime.now())
        }
        val stored = storage.loadItems()
        if (stored.isEmpty()) return emptyList()
        val states = if (stored.any { it.couponType == MyBoxItem.CouponType.SPECIAL_COUPON || it.couponType == MyBoxItem.CouponType.TRIAL_COUPON }) {
            coupons.fetchCouponStates()
        } else {
            emptyList()
        }
        val specialCoupons = if (stored.any { it.couponType == MyBoxItem.CouponType.SPECIAL_COUPON }) coupons.fetchSpecialCoupons() else emptyList()
        val trialCoupons = if (stored.any { it.couponType == MyBoxItem.CouponType.TRIAL_COUPON }) coupons.fetchCouponSummary().orEmpty() else emptyList()
        return stored.mapNotNull { item ->
            when (item.couponType) {
                MyBoxItem.CouponType.APP_COUPON ->
                    coupons.fetchNonPointMemberCouponById(item.couponCode)?.let { item.copy(appCoupon = it) }
                MyBoxItem.CouponType.FLYER_COUPON ->
                    coupons.fetchFlyerCouponById(item.couponCode)?.let { item.copy(flyerCoupon = it) }
                MyBoxItem.CouponType.SPECIAL_COUPON ->
                    specialCoupons.firstOrNull { it.note == item.couponCode }?.let { coupon ->
                        item.copy(
                            specialCoupon = coupon,
                            couponState = states.firstOrNull { item.matchesState(it) },
                            couponStateList = states.filter { it.name == item.couponCode },
                        )
                    }
                MyBoxItem.CouponType.TRIAL_COUPON -> {
                    val coupon = trialCoupons.firstOrNull { it.note == item.couponCode || it.code == item.couponCode }
                    val state = states.firstOrNull { item.matchesState(it) }
                    if (coupon != null && state != null) item.copy(trialCoupon = coupon, couponState = state) else null
                }
            }
        }
    }

    override suspend fun removeItem(item: MyBoxItem) {
        val id = item.id
        if (id != null) storage.removeAt(id) else storage.deleteItem(item)
    }

    override suspend fun removeItems(list: ArrayList<MyBoxItem>) {
        list.forEach { removeItem(it) }
    }

    /**
     * Brings the coupons up to date: expired ones are removed.
     */
    override suspend fun sync() {
        storage.updateExpiry(OffsetDateTime.now())
    }

    override suspend fun clear() {
        storage.clearAll()
        storage.clearCache()
    }

    override suspend fun isEmpty(): Boolean? = storage.loadItems().isEmpty()

    /**
     * True once the my box tutorial has been read.
     */
    override suspend fun hasUnread(): Boolean? = storage.isEmpty()

    /**
     * The my box tutorial was read.
     */
    override suspend fun markAllRead() {
        storage.reset()
    }

    override suspend fun reload() {
        loadItemsWithDetails(true)
    }

    override suspend fun setSelectionMode(b: Boolean) {
        selectionMode = b
    }

    /**
     * Keeps a trial coupon's issued state in my box.
     */
    suspend fun updateState(state: CouponStateItem) {
        storage.updateCoupon(state)
    }
}
