package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.xwray.groupie.Group
import com.xwray.groupie.Section as s_2

/**
 * Same forwarding as CollectionUpdateReference: each call hands the whole collection to the
 * receiver's update.
 */
internal class CollectionUpdateFunction(private val receiver: s_2) : (Collection<Group>) -> Unit {
    override fun invoke(product: Collection<Group>) = receiver.update(product)
}
