package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.xwray.groupie.Group
import com.xwray.groupie.Section as s_2

/**
 * Wraps the receiver's update so it can be passed wherever a (Collection<Group>) -> Unit is
 * expected.
 */
internal class CollectionUpdateReference(
        private val receiver: s_2) : (Collection<Group>) -> Unit {
    override fun invoke(p1: Collection<Group>) = receiver.update(p1)
}
