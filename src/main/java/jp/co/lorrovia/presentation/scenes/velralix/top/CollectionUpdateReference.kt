package jp.co.lorrovia.presentation.scenes.velralix.top

import com.xwray.groupie.Group
import com.xwray.groupie.Section as s_2

/**
 * Each collection it receives is passed straight to receiver.update.
 */
internal class CollectionUpdateReference(private val receiver: s_2) : (Collection<Group>) -> Unit {
    override fun invoke(collection: Collection<Group>) {
        receiver.update(collection)
    }
}
