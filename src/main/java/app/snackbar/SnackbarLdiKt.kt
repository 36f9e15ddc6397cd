package app.snackbar

import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import jp.bravovel.calbeza.R

/**
 * Snackbar extension that picks an LDI background depending on whether the action button is
 * visible, then shows the snackbar.
 */
fun Snackbar.showLDIMode() {
    val layout = view
    val actionButton = layout.findViewById<Button>(R.id.snackbar_action)
    val backgroundDrawable =
        if (actionButton.visibility == View.VISIBLE)
            jp.co.lorrovia.android.R.drawable.ldi_snackbar_background_with_action
        else
            jp.co.lorrovia.android.R.drawable.ldi_snackbar_background
    // The background is set before show(), so the snackbar first appears with the LDI drawable.
    layout.background = ContextCompat.getDrawable(context, backgroundDrawable)
    show()
}
