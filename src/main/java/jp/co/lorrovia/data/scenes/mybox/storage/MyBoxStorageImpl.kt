/*
 * Persists MyBox coupon rows and payment-info rows in the Room database behind LaxDatabase,
 * converting between domain items and entities on the way in and out. Coupon rows go through
 * myBoxDao: reads come back either as LiveData mapped per emission or as suspend lists, while
 * multi-step writes (saveAll, replaceAll, updateCoupon, insertTopItem, updateExpiry) run inside
 * db.withTransaction so their deletes and inserts commit or roll back together. Payment-info rows
 * go through myBoxItemDao via insertAll, fetchItems and syncItems. A few flags and a counter live
 * in a SecurePrefs store under short keys, and call-interval checks are handed to the injected
 * IntervalChecker.
 */
package jp.co.lorrovia.data.scenes.mybox.storage

import android.content.Context
import androidx.lifecycle.LiveData
import jp.co.lorrovia.utils.Transformations
import androidx.room.withTransaction
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di.provider.IntervalChecker
import app.config2.IntervalInfoParams
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.mybox.room.MyBoxItemEntity
import jp.co.lorrovia.data.scenes.mybox.room.NortaRioInfoItemEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.utils.DateUtil
import app.mybox.MyBoxRepository
import app.nortario.model.NortaRioInfoItem
import app.prefs2.SecurePrefs

/**
 * MyBox記録用ストレージクラス
 */
class MyBoxStorageImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val db: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker
) : MyBoxRepository {

    /**
     * Builds a coupon row from a CouponStateItem: name becomes couponCode, code becomes requestNo
     * and titleText becomes dealId. limitedAt comes from message for flyer items and from
     * getSubtitle() for gift-usable ones; any other state throws IllegalStateException, so callers
     * must pass one of those two. createdAt is expirationText parsed as yyyyMMddHHmmss, or the
     * current time when parsing yields null.
     */
    internal fun couponStateToEntity(item: CouponStateItem, couponType: MyBoxItem.CouponType) =
        MyBoxItemEntity(
            couponType = couponType.code,
            couponCode = item.name.orEmpty(),
            requestNo = item.code,
            dealId = item.titleText,
            limitedAt = if (item.isFlyer) {
                item.message ?: ""
            } else if (item.isGiftUsable) {
                item.getSubtitle() ?: ""
            } else {
                throw IllegalStateException()
            },
            createdAt = DateUtil.toOffsetDateTime(item.expirationText, "yyyyMMddHHmmss", true)
                ?: OffsetDateTime.now(),
            updatedAt = OffsetDateTime.now()
        )

    /**
     * Copies the item's fields as they are; only FLYER_COUPON items take createdAt from their
     * coupon state's expirationText (falling back to now), every other type gets the current time,
     * and updatedAt is always the current time.
     */
    private fun itemToEntity(item: MyBoxItem) =
        MyBoxItemEntity(
            couponType = item.couponType.code,
            couponCode = item.couponCode,
            requestNo = item.requestNo,
            dealId = item.dealId,
            limitedAt = item.limitedAt,
            createdAt = when (item.couponType) {
                MyBoxItem.CouponType.FLYER_COUPON ->
                    DateUtil.toOffsetDateTime(
                        item.couponState?.expirationText,
                        "yyyyMMddHHmmss",
                        true
                    ) ?: OffsetDateTime.now()

                else -> OffsetDateTime.now()
            },
            updatedAt = OffsetDateTime.now(),
        )

    /**
     * Maps the stored type code back to the enum, "2" app, "3" flyer, "4" trial, "5" special; any
     * other code throws, which fails the whole list mapping of the caller. Only id, the three
     * codes and limitedAt are passed on; createdAt and updatedAt are not.
     */
    private fun entityToItem(entity: MyBoxItemEntity): MyBoxItem {
        return MyBoxItem(
            couponType = when (entity.couponType) {
                "2" -> MyBoxItem.CouponType.APP_COUPON
                "3" -> MyBoxItem.CouponType.FLYER_COUPON
                "4" -> MyBoxItem.CouponType.TRIAL_COUPON
                "5" -> MyBoxItem.CouponType.SPECIAL_COUPON
                else -> throw IllegalStateException()
            },
            id = entity.id,
            couponCode = entity.couponCode,
            requestNo = entity.requestNo,
            dealId = entity.dealId,
            limitedAt = entity.limitedAt
        )
    }

    /**
     * Holds the counter under "b" and the booleans under "a" and "c"; the second argument names
     * the store and is used as it stands.
     */
    private val preferenceStore = SecurePrefs(context, "60A304C7-6E6D-450A-BAAF-14374CF56875")

    /**
     * Re-maps the whole list each time the DAO's LiveData emits, so one row with an unknown type
     * code makes that emission throw.
     */
    override fun getItems(): LiveData<List<MyBoxItem>> = Transformations.map(db.myBoxDao.getAllLiveData()) { list ->
            list.map {
                entityToItem(it)
            }
        }

    /**
     * Same per-emission mapping, limited to rows that getLiveByCoupon matches for the type code
     * and barCode.
     */
    override fun filterItems(couponType: MyBoxItem.CouponType, barCode: String): LiveData<List<MyBoxItem>> =
        Transformations.map(db.myBoxDao.getLiveByCoupon(couponType.code, barCode)) { list ->
            list.map {
                entityToItem(it)
            }
        }

    /**
     * Concatenates two queries, getSortedCoupons results first and getSortedByCreatedAt results
     * after; the lists are not de-duplicated, so a row returned by both would appear twice.
     */
    override suspend fun loadItems(): List<MyBoxItem> {
        val list: MutableList<MyBoxItemEntity> = mutableListOf()
        list.addAll(db.myBoxDao.getSortedCoupons())
        list.addAll(db.myBoxDao.getSortedByCreatedAt())
        return list.map { item -> entityToItem(item) }
    }

    override suspend fun getCoupons(): List<MyBoxItem> {
        return db.myBoxDao.getCouponType5().map { entityToItem(it) }
    }


    /**
     * Deletes the trial coupon row of [coupon] (keyed by name, code and titleText). True when a
     * row was there to delete.
     */
    override suspend fun checkCoupon(coupon: CouponStateItem): Boolean {
        // Null keys become empty strings, so the lookup and the delete below use identical values;
        // a coupon with a null name matches rows whose couponCode is empty.
        val couponCode = coupon.name.orEmpty()
        val requestNo = coupon.code.orEmpty()
        val dealId = coupon.titleText.orEmpty()
        val found = db.myBoxDao.findByCouponRequestAndDeal(couponCode, requestNo, dealId).isNotEmpty()
        if (found) {
            db.myBoxDao.deleteByKey(MyBoxItem.CouponType.TRIAL_COUPON.code, couponCode, requestNo, dealId)
        }
        return found
    }

    /**
     * Deletes the rows of [item]'s coupon (its type and code).
     */
    override suspend fun deleteItem(item: MyBoxItem) {
        db.myBoxDao.deleteByCouponTypeAndCode(item.couponType.code, item.couponCode)
    }

    /**
     * True when at least one row matches the type code and barCode.
     */
    override suspend fun hasItemOfType(couponType: MyBoxItem.CouponType, barCode: String) =
        db.myBoxDao.findByCoupon(couponType.code, barCode).isNotEmpty()

    override suspend fun syncItems() {
        // Clears the payment-info rows in myBoxItemDao; coupon rows are left alone.
        db.myBoxItemDao.deleteAll()
    }

    /**
     * Each item becomes a new row with id null so the database assigns one; enums are stored by
     * their code, packageName goes to packageId, trackingUrl to installTrackingUrl, and both
     * timestamps are the current time. Rows already stored are not removed here.
     */
    override suspend fun insertAll(items: List<NortaRioInfoItem>) {
        db.myBoxItemDao.insertAllTransactional(
            items.mapTo(ArrayList()) { item ->
                NortaRioInfoItemEntity(
                    id = null,
                    payNo = item.payNo,
                    dispOrder = item.dispOrder,
                    payName = item.payName,
                    payIcon = item.payIcon,
                    useFlag = item.useFlag.code,
                    startType = item.startType.code,
                    startUrl = item.startUrl,
                    dispStartDate = item.dispStartDate,
                    dispEndDate = item.dispEndDate,
                    packageId = item.packageName,
                    installTrackingUrl = item.trackingUrl,
                    createdAt = OffsetDateTime.now(),
                    updatedAt = OffsetDateTime.now()
                )
            }
        )
    }

    override suspend fun fetchItems(): List<NortaRioInfoItem> {
        // Reverses insertAll: useFlag "1" POS, "2" SELF_PAY, "3" BOTH; startType "1" NEVER, "2"
        // UNIVERSAL_LINK, "3" API. Any other stored code throws and the whole fetch fails.
        return db.myBoxItemDao.getAll().map {
            NortaRioInfoItem(
                payNo = it.payNo,
                dispOrder = it.dispOrder,
                payName = it.payName,
                payIcon = it.payIcon,
                useFlag = when (it.useFlag) {
                    "1" -> NortaRioInfoItem.UseFlag.POS
                    "2" -> NortaRioInfoItem.UseFlag.SELF_PAY
                    "3" -> NortaRioInfoItem.UseFlag.BOTH
                    else -> throw IllegalStateException()
                },
                startType = when (it.startType) {
                    "1" -> NortaRioInfoItem.StartType.NEVER
                    "2" -> NortaRioInfoItem.StartType.UNIVERSAL_LINK
                    "3" -> NortaRioInfoItem.StartType.API
                    else -> throw IllegalStateException()
                },
                startUrl = it.startUrl,
                dispStartDate = it.dispStartDate,
                dispEndDate = it.dispEndDate,
                packageName = it.packageId,
                trackingUrl = it.installTrackingUrl,
            )
        }
    }

    /**
     * In one transaction, removes the SPECIAL_COUPON rows for every code held by entityDao (a null
     * code is used as ""), then inserts each item with limitedAt set to the displayEndAt of the
     * entityDao row with the same couponCode. An item with no such row hits error("invalid"),
     * which rolls back the deletes as well: items A and B with only A in entityDao leave the table
     * unchanged.
     */
    override suspend fun saveAll(items: ArrayList<MyBoxItem>) {
        val specialCouponItemDao = db.entityDao
        val myBoxItemsDao = db.myBoxDao
        db.withTransaction {
            specialCouponItemDao.getAll().forEach { specialCouponEntity ->
                myBoxItemsDao.deleteByCouponTypeAndCode(MyBoxItem.CouponType.SPECIAL_COUPON.code, specialCouponEntity.couponCode ?: "")
            }
            items.forEach { item ->
                myBoxItemsDao.insert(
                    itemToEntity(
                        item.copy(
                            limitedAt = specialCouponItemDao.getAll().find { specialCouponEntity ->
                                specialCouponEntity.couponCode == item.couponCode
                            }?.displayEndAt ?: error("invalid")
                        )
                    )
                )
            }
        }
    }

    /**
     * Deletes every TRIAL_COUPON row and inserts the given items in one transaction; items of
     * other types are inserted without their existing rows being removed first.
     */
    override suspend fun replaceAll(items: ArrayList<MyBoxItem>) {
        val myBoxItemsDao = db.myBoxDao
        db.withTransaction {
            myBoxItemsDao.deleteByCouponType(MyBoxItem.CouponType.TRIAL_COUPON.code)
            items.forEach {
                myBoxItemsDao.insert(itemToEntity(it))
            }
        }
    }

    override suspend fun addItem(item: MyBoxItem) {
        db.myBoxDao.insert(itemToEntity(item))
    }

    /**
     * Upsert keyed by name, code and titleText (null as ""): the first matching row gets limitedAt
     * from getSubtitle() and keeps its updatedAt, otherwise a new TRIAL_COUPON row is built, which
     * throws unless the coupon is flyer or gift-usable.
     */
    override suspend fun updateCoupon(coupon: CouponStateItem) {
        val item = coupon
        db.withTransaction {
            val myBoxItemsDao = db.myBoxDao
            myBoxItemsDao.findByCouponRequestAndDeal(item.name.orEmpty(), item.code.orEmpty(), item.titleText.orEmpty()).firstOrNull()
                ?.run {
                    myBoxItemsDao.update(this.copy(limitedAt = item.getSubtitle() ?: ""))
                } ?: myBoxItemsDao.insert(couponStateToEntity(item, MyBoxItem.CouponType.TRIAL_COUPON))
        }
    }

    /**
     * Upsert keyed by type and couponCode: the first match keeps its id and createdAt while
     * requestNo, dealId, limitedAt and updatedAt are refreshed; with no match the item is inserted
     * through itemToEntity. Not part of MyBoxRepository, so it needs the concrete type.
     */
    suspend fun insertTopItem(item: MyBoxItem) {
        db.withTransaction {
            val myBoxItemsDao = db.myBoxDao
            myBoxItemsDao.findByCoupon(item.couponType.code, item.couponCode)
                .firstOrNull()
                ?.run {
                    myBoxItemsDao.update(
                        this.copy(
                            requestNo = item.requestNo,
                            dealId = item.dealId,
                            limitedAt = item.limitedAt,
                            updatedAt = OffsetDateTime.now()
                        )
                    )
                }
                ?: run {
                    myBoxItemsDao.insert(itemToEntity(item))
                }
        }
    }

    /**
     * Deletes the row whose id equals the given value.
     */
    override suspend fun removeAt(index: Int) {
        val id = index
        db.myBoxDao.deleteByIds(listOf(id))
    }

    /**
     * Removes every coupon row, the same call clearAll makes.
     */
    override suspend fun clearExpired() {
        db.myBoxDao.deleteAll()
    }

    override suspend fun clearAll() {
        db.myBoxDao.deleteAll()
    }

    override suspend fun updateExpiry(date: OffsetDateTime) {
        val now = date
        val specialCouponItemDao = db.entityDao
        val couponStateItemDao = db.specialCouponDao
        val myBoxItemsDao = db.myBoxDao
        // Rows whose couponCode is listed by entityDao or specialCouponDao are kept; every other
        // row is deleted when its deadline lies before date.
        db.withTransaction {
            val m5Codes =
                specialCouponItemDao.getAll().mapNotNull { it.couponCode }
            val tCodes =
                couponStateItemDao.getAll().orEmpty().map { it.couponCode }
            // 特典クーポン・クーポン状態に含まれない期限切れアイテムを削除する
            val ids = myBoxItemsDao.getAll().asSequence()
                .filterNot { m5Codes.contains(it.couponCode) }
                .filterNot { tCodes.contains(it.couponCode) }
                .map { entityToItem(it) }
                .filter { item ->
                    val limit = when {
                        // Deadline source, first match wins: appCoupon expiry, flyerCoupon expiry,
                        // flyer coupon states are always kept, gift-usable states use their
                        // subtitle, and everything else uses limitedAt.
                        item.appCoupon != null ->
                            item.appCoupon?.expiryDate ?: ""
                        item.flyerCoupon != null ->
                            item.flyerCoupon?.expiryDate ?: ""
                        item.couponState?.isFlyer == true ->
                            return@filter false
                        item.couponState?.isGiftUsable == true ->
                            item.couponState?.getSubtitle() ?: ""
                        else -> item.limitedAt
                    }
                    val date = DateUtil.toOffsetDateTime(limit, "yyyyMMddHHmmss", true)
                    // When toOffsetDateTime returns null for the deadline the row counts as
                    // expired and is deleted.
                    date?.isBefore(now) ?: true
                }
                .mapNotNull { it.id }
                .toList()
            // Rows without an id were dropped by mapNotNull and are never deleted here.
            myBoxItemsDao.deleteByIds(ids)
        }
    }

    override suspend fun clearCache() {
        // Removes the value under "b", the key count() reads.
        preferenceStore.remove("b")
    }

    override suspend fun isUsable(coupon: IntervalInfoParams): Boolean {
        val params = coupon
        // Pairs with register: both pass the same params to the IntervalChecker, one asking, one
        // recording.
        return apiCallIntervalManager.isIntervalPassed(params)
    }

    override suspend fun register(coupon: IntervalInfoParams) {
        val params = coupon
        apiCallIntervalManager.recordInterval(params)
    }

    override suspend fun count(): Int {
        // Falls back to 0 when getInt yields null.
        return preferenceStore.getInt("b") ?: 0
    }

    override suspend fun markUsed(index: Int) {
        val key = index
        preferenceStore.putInt(key, "b")
    }

    override suspend fun isEmpty(): Boolean {
        // True only when "a" reads false; an unset value (null) gives false. reset writes false,
        // so isEmpty is true afterwards.
        return preferenceStore.getBoolean("a") == false
    }

    override suspend fun reset() {
        preferenceStore.putBoolean("a", false)
    }

    override suspend fun hasItems(): Boolean {
        // True only when "c" reads true; null counts as false. refresh sets it, and nothing in
        // this class sets it back.
        return preferenceStore.getBoolean("c") == true
    }

    override suspend fun refresh() {
        preferenceStore.putBoolean("c", true)
    }
}
