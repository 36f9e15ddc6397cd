/*
 * Wraps a Groupie Section's update call as a function, so a collection of groups can be pushed
 * into that section.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class CollectionUpdateReference(private val target: Section) : (Collection<Group>) -> Unit {
    override fun invoke(collection: Collection<Group>) {
        target.update(collection)
    }
}
