/*
 * Handles LiveData values by handler id: ids 0 to 6 treat the target as a groupie Section and
 * replace its items with the emitted list, and any other id treats the target as the cart fragment
 * and logs a remove_from_cart event built from the emitted basket info. One observer instance
 * holds one target and one id, so the id must match the target's type.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.lifecycle.Observer
import com.xwray.groupie.Section
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class VelraLixCartObserver(
        val target: Any,
        val handlerId: Int
) : Observer<Any> {
    /**
     * The list casts are unchecked and only confirm the value is a List; a target of the wrong
     * type fails with ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        when (handlerId) {
            0 -> {
                (target as Section).update(value as List<Nothing>)
            }
            1 -> {
                (target as Section).update(value as List<Nothing>)
            }
            2 -> {
                (target as Section).update(value as List<Nothing>)
            }
            3 -> {
                (target as Section).update(value as List<Nothing>)
            }
            4 -> {
                (target as Section).update(value as List<Nothing>)
            }
            5 -> {
                (target as Section).update(value as List<Nothing>)
            }
            6 -> {
                (target as Section).update(value as List<Nothing>)
            }
            else -> {
                val fragment: BaseSceneFragment = target as VelraLixCartFragment
                val basketInfo = value as VelraLixCartConfirmationRemoveFromBasketInfo
                // PurchaseAnalyticsBuilder(basketInfo) is invoked on the parameter builder
                // receiver to fill the event's parameters.
                fragment.logFirebaseEventWithBuilder("remove_from_cart", { PurchaseAnalyticsBuilder(basketInfo)(this) })
            }
        }
    }
}
