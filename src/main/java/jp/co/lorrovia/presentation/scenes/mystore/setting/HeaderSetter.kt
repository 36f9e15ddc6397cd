/*
 * Function object that replaces the header of the wrapped Groupie Section with each group it is
 * given.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class HeaderSetter(
    val section: Section
): Function1<Group, Unit> {
    override fun invoke(header: Group) { section.setHeader(header) }
}
