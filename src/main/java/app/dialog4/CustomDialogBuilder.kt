/*
 * Builds AlertDialogs that have an inflated header view (a title and a white-tinted icon) and a
 * data-binding content view, and passes that binding to button callbacks. setContentBinding stores
 * the binding and shows its root. DialogButtonListener reads the stored binding only when a button
 * is clicked, so the confirm button may be set before or after the content. The companion
 * functions build the header, and the instance methods forward to them.
 */
package app.dialog4

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.evtevan.jetpack.ui.widget.LDITextView
import jp.co.lorrovia.android.R
import k2.b_2

class CustomDialogBuilder : b_2 {

    companion object {
        /**
         * Each call inflates a fresh header layout, so a later header call replaces the earlier
         * custom title. The SRC_IN filter paints the icon's opaque pixels white.
         */
        fun setHeaderIcon(builder: CustomDialogBuilder, titleResId: Int, iconResId: Int) {
            val view = View.inflate(builder.context, R.layout.ldi_dialog_header, null)
            val label: LDITextView? = view.findViewById(R.id.txtTitle)
            label?.setText(titleResId)
            view.findViewById<LDIImageView>(R.id.imgIcon).setImageResource(iconResId)
            view.findViewById<LDIImageView>(R.id.imgIcon).setColorFilter(ContextCompat.getColor(builder.context, R.color.white), PorterDuff.Mode.SRC_IN)
            builder.setCustomTitle(view) as CustomDialogBuilder
        }

        fun setHeaderTitle(builder: CustomDialogBuilder, title: Spanned?) {
            val view = View.inflate(builder.context, R.layout.ldi_dialog_header, null)
            val label: LDITextView? = view.findViewById(R.id.txtTitle)
            label?.text = title
            // A null or empty title hides the label but keeps the header view with its fixed icon.
            label?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.findViewById<LDIImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_common_reservation)
            view.findViewById<LDIImageView>(R.id.imgIcon).setColorFilter(ContextCompat.getColor(builder.context, R.color.white), PorterDuff.Mode.SRC_IN)
            builder.setCustomTitle(view) as CustomDialogBuilder
        }
    }

    /**
     * Null until setContentBinding runs; the confirm callback receives whatever it holds at click
     * time.
     */
    var binding: ViewDataBinding? = null

    constructor(context: FragmentActivity) : super(context, R.style.BoldPositiveButtonTextDialog)
    constructor(context: FragmentActivity, themeResId: Int) : super(context, R.style.LDI_Dialog_Button)

    override fun create(): AlertDialog {
        val rect = b
        rect.top = 0
        rect.bottom = 0
        return super.create()
    }

    fun setConfirmButton(labelResId: Int, callback: (dialog: DialogInterface, which: Int, binding: ViewDataBinding?) -> Unit) {
        setPositiveButton(labelResId, DialogButtonListener(this, callback)) as CustomDialogBuilder
    }

    fun setHeaderIcon(title: Int, icon: Int) {
        setHeaderIcon(this, title, icon)
    }

    fun setHeaderTitle(title: Spanned?) {
        setHeaderTitle(this, title)
    }

    /**
     * Shows dialogBinding as the content, then lets htmlReader fill it.
     */
    fun setView(dialogBinding: ViewDataBinding, htmlReader: (ViewDataBinding) -> Unit) {
        // Attaching the binding first means htmlReader fills the same binding the dialog shows and
        // confirm callbacks receive.
        setContentBinding(dialogBinding)
        htmlReader(dialogBinding)
    }

    fun setContentBinding(binding: ViewDataBinding) {
        this.binding = binding
        setView(binding.root) as CustomDialogBuilder
    }
}
