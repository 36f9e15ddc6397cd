/*
 * Routes a view click to a handler picked by kind, casting target to the type that kind expects.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.view.View

class CartClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A target of any other type throws ClassCastException on click, and any kind other than 0
        // to 3 means product removal.
        when (kind) {
            0 -> (target as VelraLixCartFormDateBindableItem).onClicked()
            1 -> (target as () -> Unit)()
            2 -> (target as VelraLixCartFormTimeBindableItem).onClicked()
            3 -> (target as VelraLixCartHeaderBindableItem).onAddItemClicked()
            else -> (target as VelraLixCartProductBindableItem).onRemoveClicked()
        }
    }
}
