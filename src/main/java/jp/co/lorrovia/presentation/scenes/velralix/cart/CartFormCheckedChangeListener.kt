/*
 * Forwards a checkbox's checked state to the form item's onChecked callback and ignores which
 * button changed.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.widget.CompoundButton

class CartFormCheckedChangeListener(val owner: VelraLixCartFormBindableItem) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        owner.onChecked(checked)
    }
}
