/*
 * Keeps the click-and-collect basket in a Room database and holds the rest of the cart state in
 * memory. Basket rows store product codes and most fields in encrypted or wrapped form, and reads
 * turn them back into domain items through BasketItemTranslator. Product stock rows store their
 * dates as formatted strings, and reads parse those strings back. Every suspend write to either
 * table then calls refreshTimeSlots, which publishes the slots that are open for the basket's
 * products to cartCountLiveData. Group info, the event order introduction and the cart input data
 * live only in this instance and are read and replaced through simple getters and setters.
 */
package jp.co.lorrovia.data.scenes.velralix.storage

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.valvivik.VelraLixCartDataSource
import javax.inject.Inject
import app.eventorder.EventOrderIntroduction
import app.clickcollect.stock.VelraLixCartStock
import app.clickcollect.stock.VelraLixProductStock
import app.clickcollect.stock.VelraLixProductStockReservationLimit
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.velralix.storage.room.LsoBasketItemEntity
import jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockEntity
import jp.co.lorrovia.data.scenes.velralix.translator.BasketItemTranslator
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartSelectedGroupInfo
import jp.co.lorrovia.extensions.createEntity
import jp.co.lorrovia.extensions.createLongEntity
import jp.co.lorrovia.extensions.toEncryptedString
import jp.co.lorrovia.utils.DateHolder

/**
 * Takes its only dependency, LaxDatabase, by injection, and reaches two DAOs through it:
 * velraLixItemDao for basket rows and velraLixDao for stock rows.
 */
internal class VelraLixBasketRepository @Inject constructor(private val database: LaxDatabase) :
    VelraLixCartDataSource {

    /**
     * Starts as a default VelraLixCartInputData, so getCartSummaryData returns that default until
     * setCartInfo or refreshCart replaces it.
     */
    private val cartInputLiveData = MutableLiveData(VelraLixCartInputData())

    /**
     * Starts as an empty list, and only refreshTimeSlots updates it.
     */
    private val timeSlotsLiveData = MutableLiveData<List<VelraLixCartStock>>(listOf())

    private var groupInfo: VelraLixCartSelectedGroupInfo? = null

    private var eventOrderIntroduction: EventOrderIntroduction? = null

    override val cartItemsLiveData: MutableLiveData<VelraLixCartInputData> get() = cartInputLiveData

    /**
     * The getter builds a new MediatorLiveData on every read, so each caller gets its own source
     * subscription, and each DAO emission is mapped again for each instance.
     */
    override val cartStatusLiveData: MediatorLiveData<List<VelraLixBasketItem>> get() {
        return MediatorLiveData<List<VelraLixBasketItem>>().apply {
            addSource(
                database.velraLixItemDao.observeAll()
            ) { items ->
                this.value = items.map {
                    BasketItemTranslator.toBasketItem(it)
                }
            }
        }
    }

    override suspend fun getCartItems(): List<VelraLixBasketItem> =
        database.velraLixItemDao.getAll().map {
            BasketItemTranslator.toBasketItem(it)
        }

    override val cartCountLiveData: MutableLiveData<List<VelraLixCartStock>> get() = timeSlotsLiveData

    /**
     * Clears only the event order introduction, and leaves groupInfo and the cart input data as
     * they are.
     */
    override fun clearCartLiveData() {
        eventOrderIntroduction = null
    }

    /**
     * Formats now as yyyyMMdd and throws IllegalStateException if that gives null. It then drops
     * null codes and encrypts each remaining code, because basket rows are queried by encrypted
     * product code.
     */
    override suspend fun getCartItemsSince(now: OffsetDateTime): List<VelraLixBasketItem> =
        database.velraLixItemDao.getByProductCodes(database.velraLixDao.findProductCodesNotReceivable(DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", now) ?: throw IllegalStateException()).filterNotNull().mapTo(ArrayList()) {
            it.toEncryptedString()
        }).map {
            BasketItemTranslator.toBasketItem(it)
        }

    /**
     * Parses updateDate as yyyyMMddHHmmss and receiveDate as yyyyMMdd, the same formats
     * saveCartItems writes. It throws IllegalStateException when a date fails to parse or when
     * stockDetail is null or maps to Undefined.
     */
    override suspend fun getStoreItems(productCode: String): List<VelraLixProductStock> =
        database.velraLixDao.findByProductCode(productCode).map {
            VelraLixProductStock(
                it.productCode,
                it.productMaxCount,
                it.reservedCount,
                DateHolder.DateTimeUtils.parseDateTime(it.updateDate, "yyyyMMddHHmmss", true) ?: throw IllegalStateException(),
                DateHolder.DateTimeUtils.parseDateTime(it.receiveDate, "yyyyMMdd", true) ?: throw IllegalStateException(),
                it.hour,
                it.stockDetail?.let { VelraLixProductStock.StockDetail.fromCode(it) }
                    ?.takeIf { it != VelraLixProductStock.StockDetail.Undefined }
                    ?: throw IllegalStateException()
            )
        }

    override fun getCartSummary(): VelraLixCartSelectedGroupInfo? = groupInfo

    /**
     * Works like getCartItemsSince, but selects stock codes by receive date (yyyyMMdd) and hour,
     * not by whether they can be received.
     */
    override suspend fun getCartItemsPage(
        receiveDate: OffsetDateTime,
        hour: Int,
    ): List<VelraLixBasketItem> =
        database.velraLixItemDao.getByProductCodes(database.velraLixDao.findProductCodesByReceiveDateAndHour(DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", receiveDate) ?: throw IllegalStateException(), hour).filterNotNull().mapTo(ArrayList()) {
            it.toEncryptedString()
        }).map {
            BasketItemTranslator.toBasketItem(it)
        }

    override suspend fun getCartItemCount(): Int = database.velraLixItemDao.countAll()

    override fun resetCart() {
        groupInfo = null
    }

    override fun setCartState(eventOrderIntroduction: EventOrderIntroduction) {
        this.eventOrderIntroduction = eventOrderIntroduction
    }

    override suspend fun updateCartItemQuantity(productCode: String, count: Int) {
        // Wraps the new count with createEntity and matches the row by its encrypted code. The
        // slot list is refreshed afterwards because basket contents may have changed.
        database.velraLixItemDao.updateCount(productCode.toEncryptedString(), createEntity(count))
        refreshTimeSlots()
    }

    override suspend fun getStoreInfo(productCode: String): VelraLixProductStockReservationLimit? {
        // With no stock row for the code there is no limit to report.
        val record = database.velraLixDao.findStockCount(productCode) ?: return null
        // Carries over only the maximum and reserved counts from the stock row.
        return VelraLixProductStockReservationLimit(
            record.productMaxCount,
            record.reservedCount
        )
    }

    override fun getCartState(): EventOrderIntroduction? = eventOrderIntroduction

    override fun refreshCart() {
        // Replaces the current input with a fresh default object. It does not post null.
        cartInputLiveData.value = VelraLixCartInputData()
    }

    override fun getCartSummaryData(): VelraLixCartInputData? = cartInputLiveData.value

    override suspend fun saveCartItem(basketItem: VelraLixBasketItem) {
        // Encrypts the nullable text fields only when they are present, so absent values stay
        // null. Booleans are stored as 1 or 0 through createEntity, for example isDiscountApplied
        // true becomes 1.
        database.velraLixItemDao.insert(
            LsoBasketItemEntity(
                id = 0,
                productCode = basketItem.productCode.toEncryptedString(),
                count = createEntity(basketItem.count),
                productName = basketItem.productName.toEncryptedString(),
                price = createLongEntity(basketItem.price),
                thumbnailUrl = basketItem.thumbnailUrl?.let { it.toEncryptedString() },
                category = basketItem.category?.code?.let { it.toEncryptedString() },
                couponCode = basketItem.couponCode?.let { it.toEncryptedString() },
                discountAmount = createLongEntity(basketItem.discountAmount),
                isDiscountApplied = createEntity(if (basketItem.isDiscountApplied) 1 else 0),
                bonusPointAmount = createLongEntity(basketItem.bonusPointAmount),
                isBonusPointApplied = basketItem.isBonusPointApplied.let {
                    // isBonusPointApplied is converted the same way as isDiscountApplied: true to
                    // 1, false to 0.
                    createEntity(
                        if (it) 1 else 0
                    )
                },
                productReserveEnd = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHH", basketItem.productReserveEnd)
                    ?.let { it.toEncryptedString() },
                createdAt = OffsetDateTime.now(),
                updatedAt = OffsetDateTime.now(),
            )
        )
        // Refreshes the published time slots, since the new product code may add receivable slots.
        refreshTimeSlots()
    }

    /**
     * Encrypts the code before the lookup, matching how saveCartItem stores it, and returns null
     * when no row matches.
     */
    override suspend fun getCartItemById(productCode: String): VelraLixBasketItem? = database.velraLixItemDao.getByProductCode(productCode.toEncryptedString())?.let {
        BasketItemTranslator.toBasketItem(it)
    }

    override suspend fun deleteAllCartItems() {
        // Removes basket rows only, not stock rows (those are cleared by clearCart).
        database.velraLixItemDao.deleteAll()
        refreshTimeSlots()
    }

    override suspend fun saveCartItems(timeSlots: List<VelraLixProductStock>) {
        // Passes the whole mapped list to replaceAllInTransaction. Each update and receive date is
        // formatted with the same patterns getStoreItems parses, and a null result throws
        // IllegalArgumentException. The stockDetail string is later read back through
        // StockDetail.fromCode.
        database.velraLixDao.replaceAllInTransaction(timeSlots.mapTo(ArrayList()) {
            ProductStockEntity(
                0,
                it.productCode,
                it.productMaxCount,
                it.reservedCount,
                DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", it.updateDate) ?: throw IllegalArgumentException(),
                DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", it.receiveDate) ?: throw IllegalArgumentException(),
                it.hour,
                it.stockDetail.toString(),
                createdAt = OffsetDateTime.now(),
                updatedAt = OffsetDateTime.now(),
            )
        })
        refreshTimeSlots()
    }

    override fun setCartSummary(groupInfo: VelraLixCartSelectedGroupInfo) {
        this.groupInfo = groupInfo
    }

    override fun setCartInfo(cartInputData: VelraLixCartInputData) {
        cartInputLiveData.value = cartInputData
    }

    override suspend fun deleteCartItem(productCode: String) {
        // Deletes by encrypted code, the same form saveCartItem writes.
        database.velraLixItemDao.deleteByProductCode(productCode.toEncryptedString())
        refreshTimeSlots()
    }

    override suspend fun clearCart() {
        // Deletes stock rows through velraLixDao, not basket items, and then recomputes slots from
        // the stock that remains.
        database.velraLixDao.deleteAll()
        refreshTimeSlots()
    }

    // Posts the receivable time slots for the product codes currently in the basket.
    private suspend fun refreshTimeSlots() {
        (database.velraLixItemDao.getAll()
            .map { it.productCode }.mapTo(ArrayList()) { it.getValue() }).apply {
            // Uses postValue because this runs inside a suspend function and may not be on the
            // main thread. Under LiveData's postValue rules, several quick posts may merge so that
            // observers see only the last one.
            timeSlotsLiveData.postValue(
                (database.velraLixDao.findReceivableSlots(this)
                    .map {
                        // Reads each row's receiveDate as yyyyMMdd and throws
                        // IllegalStateException if it does not parse. It keeps the hour and the
                        // isReceivable flag.
                        VelraLixCartStock(
                            DateHolder.DateTimeUtils.parseDateTime(it.receiveDate, "yyyyMMdd", true)
                                ?: throw IllegalStateException(),
                            it.hour, it.isReceivable
                        )
                    })
            )
        }

    }
}
