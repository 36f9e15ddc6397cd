/*
 * Wraps a Groupie Section as a function, so passing a collection of groups replaces the section's
 * contents through update.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class CollectionUpdateFunction(private val receiver: Section) : (Collection<Group>) -> Unit {
    override fun invoke(product: Collection<Group>) = receiver.update(product)
}
