/*
 * Callback that publishes list items built from a PointCard, handing the view model both the card
 * and its type.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import pointcard.PointCard

internal class PointCardListUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (PointCard) -> Unit {
    override fun invoke(pointCard: PointCard) {
        // The type comes from getPointCardType() on the same card, so both arguments describe one
        // card.
        model.createListItems(
            pointCard = pointCard,
            pointCardType = pointCard.getPointCardType()
        ).run {
            data.value = this
        }
    }
}
