/*
 * Declares the data operations for non-point-member coupons: a maintenance lookup, adding to and
 * removing from the my-box list, using a coupon, and observing the my-box items.
 */
package app.coupon.source

import androidx.lifecycle.LiveData
import app.error.ErrorResponseException
import app.error.ConnectionException
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

interface NonPointCouponDataSource {
    /**
     * A plain call rather than a suspend call, and it may return null.
     */
    fun getMaintenanceInfo(): MaintenanceInfo?

    suspend fun addToMyBox(coupon: NonPointMemberCouponItem)

    /**
     * Only this call declares ErrorResponseException and ConnectionException for Java callers.
     */
    @Throws(ErrorResponseException::class, ConnectionException::class)
    suspend fun useCoupon(coupon: NonPointMemberCouponItem)

    /**
     * Suspends like addToMyBox and takes the same coupon type.
     */
    suspend fun removeFromMyBox(coupon: NonPointMemberCouponItem)

    /**
     * Returns LiveData, so callers receive updated item lists by observing rather than by calling
     * again.
     */
    fun observeMyBoxItems(coupon: NonPointMemberCouponItem): LiveData<List<MyBoxItem>>
}
