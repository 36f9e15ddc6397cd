package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import pointinfo.PointInfo

internal class CouponGridUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (PointInfo) -> Unit {
    /**
     * Rebuilds the grid from the point info alone and replaces the observed value on the main
     * thread.
     */
    override fun invoke(couponList: PointInfo) {
        model.createGridItems(
            couponList = couponList
        ).run { data.value = this }
    }
}
