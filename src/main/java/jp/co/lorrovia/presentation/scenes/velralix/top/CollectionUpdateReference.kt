/*
 * Function object that hands each collection of groups to the wrapped Section's update method.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class CollectionUpdateReference(private val receiver: Section) : (Collection<Group>) -> Unit {
    override fun invoke(collection: Collection<Group>) {
        receiver.update(collection)
    }
}
