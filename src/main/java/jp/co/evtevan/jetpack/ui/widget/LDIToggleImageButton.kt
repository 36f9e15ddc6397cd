/*
 * Checkable image button that keeps a checked flag and two drawable ids, and shows the on image
 * when checked and the off image otherwise. The constructor reads the starting flag and both ids
 * from styled attributes, then draws once. Each setter redraws. A real change of the flag also
 * refreshes drawable state and tells the binding listener.
 */
package jp.co.evtevan.jetpack.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.InverseBindingListener
import jp.co.evtevan.jetpack.ui.ResourceIds

/**
 * Image button with an on and an off image (ldi_srcCompatOn / ldi_srcCompatOff). A tap switches
 * between them.
 */
open class LDIToggleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    private var offResId: Int = 0

    private var onResId: Int = 0

    private var checked: Boolean = false

    /** Two-way data binding of the checked state: told whenever the checked state changes. */
    private var checkedBindingListener: InverseBindingListener? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiToggleImageButton,
            defStyleAttr,
            0
        ).apply {
            try {
                // Index 0 is checked, 1 the off image and 2 the on image.
                checked = getBoolean(0, false)
                offResId = getResourceId(1, 0)
                onResId = getResourceId(2, 0)
            } finally {
                recycle()
            }
        }
        updateImage()
    }

    fun setOffResId(resId: Int) {
        offResId = resId
        updateImage()
    }

    fun setOnResId(resId: Int) {
        onResId = resId
        updateImage()
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // An equal value returns at once, so the binding listener is told only of actual changes
        // and a redundant set does not redraw.
        if (this.checked != checked) {
            this.checked = checked
            updateImage()
            refreshDrawableState()
            checkedBindingListener?.onChange()
        }
    }

    fun setCheckedBindingListener(listener: InverseBindingListener?) {
        checkedBindingListener = listener
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick means click listeners already read the new checked
        // state.
        toggle()
        return super.performClick()
    }

    private fun updateImage() {
        val resId = if (checked) onResId else offResId
        // An id of 0, the attribute default, leaves the current image in place rather than
        // clearing it.
        if (resId != 0) {
            setImageResource(resId)
        }
    }
}
