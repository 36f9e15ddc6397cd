/*
 * Click listener that runs the menu item's action with that same item; a row without an action
 * does nothing on click.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.view.View

class ItemClickListener(private val item: SettingsFragment.MenuItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = this.item
        item.action?.invoke(item)
    }
}
