/*
 * Forwards footer clicks to the footer item: kind 0 calls the alcohol warning handler, and every
 * other kind calls submit.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.view.View

class CartButtonClickListener(
    val fragment: VelraLixCartFooterBindableItem,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.onAlcoholWarningClicked(Unit)
            else -> fragment.onSubmitClicked()
        }
    }
}
