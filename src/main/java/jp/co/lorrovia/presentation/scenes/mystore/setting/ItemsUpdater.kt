/*
 * Hands each collection of groups to Section.update, which Groupie diffs against the section's
 * current items.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class ItemsUpdater(
    val section: Section
): Function1<Collection<Group>, Unit> {
    override fun invoke(items: Collection<Group>) { section.update(items) }
}
