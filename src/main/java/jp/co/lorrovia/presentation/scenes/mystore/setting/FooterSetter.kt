/*
 * Function object that replaces the footer of the wrapped Groupie Section with each group it is
 * given.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.xwray.groupie.Group
import com.xwray.groupie.Section

internal class FooterSetter(
    val section: Section
): Function1<Group, Unit> {
    override fun invoke(footer: Group) { section.setFooter(footer) }
}
