/*
 * Wraps a Groupie GroupAdapter as a (Collection<Group>) -> Unit callback; every call passes the
 * received groups unchanged to the adapter's update method.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Reference to [GroupAdapter.update].
 */
internal class CampaignGroupUpdateReferenceAlt internal constructor(private val adapter: GroupAdapter<GroupieViewHolder>) :
    (Collection<Group>) -> Unit {
    override fun invoke(it: Collection<Group>) {
        adapter.update(it)
    }
}
