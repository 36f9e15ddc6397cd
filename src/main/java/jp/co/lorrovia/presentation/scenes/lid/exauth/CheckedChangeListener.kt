/*
 * Routes a compound button's checked change by kind. Kind 0 writes the new state into a
 * mail-magazine item and reports it. Any other kind posts a dialog event on an EasyPay security
 * item when the new state differs from its authorization.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.widget.CompoundButton
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySecurityItem
import jp.co.lorrovia.utils.Event
import com.xwray.groupie.databinding.BindableItem

class CheckedChangeListener(val owner: BindableItem<*>, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Kind and owner type must agree, or this cast throws ClassCastException.
                owner as RegisterFormMailMagazineBindableItem
                owner.mailMagazine.checked = isChecked
                owner.onChecked(owner.mailMagazine)
            }
            else -> {
                owner as EasyPaySecurityItem
                if (owner.isAuthorized != isChecked) {
                    owner.viewModel.dialogEvent.value = Event(Unit)
                }
            }
        }
    }
}
