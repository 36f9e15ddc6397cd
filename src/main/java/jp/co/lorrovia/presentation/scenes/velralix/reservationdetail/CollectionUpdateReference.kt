package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.xwray.groupie.Group
import com.xwray.groupie.Section as h_2

/**
 * Passes each collection it receives straight to target.update, so it can be used as a plain
 * callback.
 */
internal class CollectionUpdateReference(private val target: h_2) : (Collection<Group>) -> Unit {
    override fun invoke(collection: Collection<Group>) {
        target.update(collection)
    }
}
