/*
 * Adapts a Groupie Section to a function type: each call hands the given groups to the section's
 * update.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class CollectionUpdateReference(
        private val receiver: Section) : (Collection<Group>) -> Unit {
    override fun invoke(p1: Collection<Group>) = receiver.update(p1)
}
