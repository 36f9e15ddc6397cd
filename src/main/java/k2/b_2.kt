package k2

import android.content.Context
import android.graphics.Rect
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Material alert dialog builder whose background insets are held in [b]; the dialog builders
 * change b before create(), which applies it.
 */
open class b_2(context: Context, overrideThemeResId: Int) :
    MaterialAlertDialogBuilder(context, overrideThemeResId) {

    constructor(context: Context) : this(context, 0)

    val b: Rect = context.resources.let { res ->
        Rect(
            res.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_alert_dialog_background_inset_start),
            res.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_alert_dialog_background_inset_top),
            res.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_alert_dialog_background_inset_end),
            res.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_alert_dialog_background_inset_bottom)
        )
    }

    override fun create(): AlertDialog {
        setBackgroundInsetStart(b.left)
        setBackgroundInsetTop(b.top)
        setBackgroundInsetEnd(b.right)
        setBackgroundInsetBottom(b.bottom)
        return super.create()
    }
}
