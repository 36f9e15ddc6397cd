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
     * Keyed by name to couponCode, code to requestNo and titleText to dealId, the same key used by
     * usedCoupon and updateCoupon. isFlyer wins over isGiftUsable, and a state that is neither
     * throws.
     */
    private fun couponStateToEntity(item: CouponStateItem, couponType: MyBoxItem.CouponType) =
        MyBoxItemEntity(
            couponType = couponType.code,
            couponCode = item.name,
            requestNo = item.code,
            dealId = item.titleText,
            limitedAt = if (item.isFlyer) {
                item.message ?: ""
            } else if (item.isGiftUsable) {
                item.subtitle ?: ""
            } else {
                throw IllegalStateException()
            },
            createdAt = DateUtil.toOffsetDateTime(item.expirationText, "yyyyMMddHHmmss", true)
                ?: OffsetDateTime.now(),
            updatedAt = OffsetDateTime.now()
        )

    private fun itemToEntity(item: MyBoxItem) =
        MyBoxItemEntity(
            couponType = item.couponType.code,
            couponCode = item.couponCode,
            requestNo = item.requestNo,
            dealId = item.dealId,
            limitedAt = item.limitedAt,
            createdAt = when (item.couponType) {
                // Only flyer coupons take createdAt from their state's expirationText. Every other
                // type gets the current time.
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
     * Throws on any couponType other than "2" to "5", so a single such row makes items,
     * itemsByCoupon, getAllItems and usedCoupons fail.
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

    private val preferenceStore = SecurePrefs(context, "60A304C7-6E6D-450A-BAAF-14374CF56875")

    /**
     * Each access builds a new mapped LiveData.
     */
    override val items: LiveData<List<MyBoxItem>>
        get() = Transformations.map(db.myBoxItemsDao().getAllLiveData()) { list ->
            list.map {
                entityToItem(it)
            }
        }

    override fun itemsByCoupon(couponType: MyBoxItem.CouponType, couponCode: String): LiveData<List<MyBoxItem>> =
        Transformations.map(db.myBoxItemsDao().getLiveByCoupon(couponType.code, couponCode)) { list ->
            list.map {
                entityToItem(it)
            }
        }

    override suspend fun getAllItems(): List<MyBoxItem> {
        val list: MutableList<MyBoxItemEntity> = mutableListOf()
        // The two query results are appended without removing duplicates. The sorted coupons come
        // first, then the rows ordered by createdAt.
        list.addAll(db.myBoxItemsDao().getSortedCoupons())
        list.addAll(db.myBoxItemsDao().getSortedByCreatedAt())
        return list.map { item -> entityToItem(item) }
    }

    override suspend fun usedCoupons(): List<MyBoxItem> {
        return db.myBoxItemsDao().getCouponType5().map { entityToItem(it) }
    }


    /**
     * True when at least one row was deleted.
     */
    override suspend fun usedCoupon(item: CouponStateItem) =
        db.myBoxItemsDao().deleteByKey(item.name, item.code, item.titleText) > 0

    override suspend fun hasItem(couponType: MyBoxItem.CouponType, couponCode: String) =
        db.myBoxItemsDao().countByCouponTypeAndCode(couponType.code, couponCode) > 0

    override suspend fun flyerItems() {
        // This clears the pay campaign table from myBoxItemDao, not the MyBox items.
        db.myBoxItemDao().deleteAll()
    }

    override suspend fun saveFlyerItems(items: List<NortaRioInfoItem>) {
        // A null id lets the database assign one. Enums are stored as their code strings.
        db.myBoxItemDao().insertAllTransactional(
            items.map { item ->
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

    override suspend fun getFlyerItems(): List<NortaRioInfoItem> {
        return db.myBoxItemDao().getAll().map {
            // Throws on useFlag or startType codes outside "1" to "3".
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
     * Old special coupon rows are deleted before inserting. If any item has no matching special
     * coupon or no expirationAt, error() throws and the whole transaction rolls back, deletions
     * included.
     */
    override suspend fun specialCoupons(items: ArrayList<MyBoxItem>) {
        val specialCouponItemDao = db.specialCouponItemDao()
        val myBoxItemsDao = db.myBoxItemsDao()
        db.withTransaction {
            specialCouponItemDao.getAll().forEach { specialCouponEntity ->
                myBoxItemsDao.deleteByCouponTypeAndCode(MyBoxItem.CouponType.SPECIAL_COUPON.code, specialCouponEntity.couponCode ?: "")
            }
            items.forEach { item ->
                myBoxItemsDao.insert(
                    itemToEntity(
                        item.setLimitedAt(
                            specialCouponItemDao.getAll().find { specialCouponEntity ->
                                specialCouponEntity.couponCode == item.couponCode
                            }?.expirationAt ?: error("invalid")
                        )
                    )
                )
            }
        }
    }

    override suspend fun trialCoupons(items: ArrayList<MyBoxItem>) {
        val myBoxItemsDao = db.myBoxItemsDao()
        // Replaces every type 4 row as one unit. A failed insert restores the old rows.
        db.withTransaction {
            myBoxItemsDao.deleteCouponType4()
            items.forEach {
                myBoxItemsDao.insert(itemToEntity(it))
            }
        }
    }

    override suspend fun insertCoupon(item: MyBoxItem) {
        db.myBoxItemsDao().insert(itemToEntity(item))
    }

    override suspend fun updateCoupon(item: CouponStateItem) {
        db.withTransaction {
            val myBoxItemsDao = db.myBoxItemsDao()
            // On a match only limitedAt changes, and updatedAt is left as it was. Otherwise a new
            // TRIAL_COUPON row is inserted.
            myBoxItemsDao.findByCouponRequestAndDeal(item.name, item.code, item.titleText).firstOrNull()
                ?.run {
                    myBoxItemsDao.update(this.copy(limitedAt = item.subtitle ?: ""))
                } ?: myBoxItemsDao.insert(couponStateToEntity(item, MyBoxItem.CouponType.TRIAL_COUPON))
        }
    }

    override suspend fun insertTopItem(item: MyBoxItem) {
        db.withTransaction {
            val myBoxItemsDao = db.myBoxItemsDao()
            // Matched on type and code. Id and createdAt are kept, while the other fields and
            // updatedAt are replaced.
            myBoxItemsDao.findByCouponTypeAndCode(item.couponType.code, item.couponCode)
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

    override suspend fun usedItem(id: Int) {
        db.myBoxItemsDao().deleteByIds(listOf(id))
    }

    override suspend fun outdatedItems() {
        db.myBoxItemsDao().deleteAll()
    }

    override suspend fun clear() {
        db.myBoxItemsDao().clear()
    }

    override suspend fun expiredItems(now: OffsetDateTime) {
        val specialCouponItemDao = db.specialCouponItemDao()
        val couponStateItemDao = db.couponStateItemDao()
        val myBoxItemsDao = db.myBoxItemsDao()
        db.withTransaction {
            val m5Codes =
                specialCouponItemDao.getAll().mapNotNull { it.couponCode }
            val tCodes =
                couponStateItemDao.getAll().mapNotNull { it.couponCode }
            // 特典クーポン・クーポン状態に含まれない期限切れアイテムを削除する
            val ids = myBoxItemsDao.getAll().asSequence()
                .filterNot { m5Codes.contains(it.couponCode) }
                .filterNot { tCodes.contains(it.couponCode) }
                .map { entityToItem(it) }
                .filter { item ->
                    val limit = when {
                        item.appCoupon != null ->
                            item.appCoupon?.expiryDate ?: ""
                        item.flyerCoupon != null ->
                            item.flyerCoupon?.expiryDate ?: ""
                        // Flyer coupon states are never deleted here, whatever their date.
                        item.couponState?.isFlyer == true ->
                            return@filter false
                        item.couponState?.isGiftUsable == true ->
                            item.couponState?.subtitle ?: ""
                        else -> item.limitedAt
                    }
                    val date = DateUtil.toOffsetDateTime(limit, "yyyyMMddHHmmss", true)
                    // A limit that is null or fails to parse as yyyyMMddHHmmss counts as expired,
                    // so the item is deleted.
                    date?.isBefore(now) ?: true
                }
                .mapNotNull { it.id }
                .toList()
            myBoxItemsDao.deleteByIds(ids)
        }
    }

    override suspend fun remove() {
        // Clears only the index under "b". The flags "a" and "c" are kept.
        preferenceStore.remove("b")
    }

    override suspend fun isExpired(params: IntervalInfoParams): Boolean {
        // True once the interval recorded for params has passed.
        return apiCallIntervalManager.isIntervalPassed(params)
    }

    override suspend fun registerSuspend(params: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(params)
    }

    override suspend fun getIndex(): Int? {
        return preferenceStore.getInt("b")
    }

    override suspend fun saveIndex(key: Int) {
        preferenceStore.putInt(key, "b")
    }

    override suspend fun getToggle(): Boolean {
        // True only when "a" reads false, so it returns true after setToggle.
        return preferenceStore.getBoolean("a") == false
    }

    override suspend fun setToggle() {
        preferenceStore.putBoolean("a", false)
    }

    override suspend fun getNextSkip(): Boolean {
        // True only when "c" reads true, as set by setNextSkip.
        return preferenceStore.getBoolean("c") == true
    }

    override suspend fun setNextSkip() {
        preferenceStore.putBoolean("c", true)
    }
}
