/*
 * Declares the contract for a box of MyBoxItem entries. It covers loading, adding, removing by
 * item or by index, marking items used, clearing, and updating expiry. It also filters by coupon
 * type and bar code, checks and updates coupon state, and imports NortaRioInfoItem lists. Most
 * calls suspend, so callers need a coroutine. Persistence, ordering and threading are left to the
 * implementer.
 */
package app.mybox

import androidx.lifecycle.LiveData
import app.config2.IntervalInfoParams
import app.nortario.model.NortaRioInfoItem
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

interface MyBoxRepository {
    suspend fun loadItems(): List<MyBoxItem>
    suspend fun deleteItem(item: MyBoxItem)
    suspend fun markUsed(index: Int)
    suspend fun clearExpired()
    suspend fun refresh()
    suspend fun getCoupons(): List<MyBoxItem>
    /**
     * Unlike the suspending loaders, these return LiveData, which observers can watch for later
     * changes.
     */
    fun getItems(): LiveData<List<MyBoxItem>>
    suspend fun removeAt(index: Int)
    suspend fun clearAll()
    fun filterItems(couponType: MyBoxItem.CouponType, barCode: String): LiveData<List<MyBoxItem>>

    suspend fun isEmpty(): Boolean
    suspend fun updateExpiry(date: OffsetDateTime)
    /**
     * saveAll and replaceAll take an ArrayList, so a read-only List must be copied first.
     */
    suspend fun saveAll(items: ArrayList<MyBoxItem>)
    suspend fun checkCoupon(coupon: CouponStateItem): Boolean
    suspend fun updateCoupon(coupon: CouponStateItem)
    suspend fun syncItems()
    suspend fun hasItemOfType(couponType: MyBoxItem.CouponType, barCode: String): Boolean
    suspend fun addItem(item: MyBoxItem)
    suspend fun fetchItems(): List<NortaRioInfoItem>
    suspend fun insertAll(items: List<NortaRioInfoItem>)
    suspend fun isUsable(coupon: IntervalInfoParams): Boolean
    suspend fun replaceAll(items: ArrayList<MyBoxItem>)
    suspend fun register(coupon: IntervalInfoParams)

    suspend fun hasItems(): Boolean

    suspend fun count(): Int

    suspend fun reset()

    suspend fun clearCache()
    /**
     * An empty companion object lets extension members be attached to the interface name.
     */
    companion object
}
