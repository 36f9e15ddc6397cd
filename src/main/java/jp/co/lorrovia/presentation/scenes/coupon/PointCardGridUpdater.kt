package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import pointcard.PointCard

internal class PointCardGridUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (PointCard) -> Unit {
    /**
     * Only the card's type reaches the grid. Other card fields leave grid items unchanged.
     */
    override fun invoke(pointCard: PointCard) {
        model.createGridItems(
            pointCardType = pointCard.getPointCardType()
        ).run {
            data.value = this
        }
    }
}
