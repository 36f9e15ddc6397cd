package app.coupon.source

import androidx.lifecycle.LiveData
import app.error.ErrorResponseException as ApiException
import app.error.ConnectionException as NetworkException
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

interface NonPointCouponDataSource {
    /**
     * Not suspending; callers must handle a null result.
     */
    fun getMaintenanceInfo(): MaintenanceInfo?

    suspend fun addToMyBox(coupon: NonPointMemberCouponItem)

    /**
     * Only this call declares ApiException and NetworkException for Java callers.
     */
    @Throws(ApiException::class, NetworkException::class)
    suspend fun useCoupon(coupon: NonPointMemberCouponItem)

    suspend fun removeFromMyBox(coupon: NonPointMemberCouponItem)

    fun observeMyBoxItems(coupon: NonPointMemberCouponItem): LiveData<List<MyBoxItem>>
}
