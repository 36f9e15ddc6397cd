/*
 * Checked-change listener that passes the switch item and its new checked state to the item's
 * callback; nothing happens when no callback is set.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.widget.CompoundButton

class SwitchCheckListener(private val item: SettingsFragment.SwitchItem) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        item.onCheckedChange?.invoke(item, isChecked)
    }
}
