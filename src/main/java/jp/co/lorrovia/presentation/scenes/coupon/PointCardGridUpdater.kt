/*
 * Callback that rebuilds the shared groups from a PointCard, passing only its type to
 * createTrialCouponItems.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import app.config2.PointCard

internal class PointCardGridUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (PointCard) -> Unit {
    override fun invoke(pointCard: PointCard) {
        // Other PointCard fields are ignored, so two cards of the same type lead to the same call.
        model.createTrialCouponItems(
            pointCardType = pointCard.type
        ).run {
            data.value = this
        }
    }
}
