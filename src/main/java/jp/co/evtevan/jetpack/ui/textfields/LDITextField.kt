package jp.co.evtevan.jetpack.ui.textfields

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.evtevan.jetpack.ui.ResourceIds

/**
 * Text field of the UI kit: a TextInputLayout holding its own TextInputEditText. The layout gives
 * android:hint, android:inputType, android:enabled, ldi_textFieldHelperText,
 * ldi_textFieldPlaceholder and ldi_textFieldEndIcon. setError("") clears the error. Disabling
 * the layout also disables the edit text (TextInputLayout passes enabled on to its children).
 */
open class LDITextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    val textInputEditText: TextInputEditText = TextInputEditText(getContext())

    init {
        addView(
            textInputEditText,
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiTextField,
            defStyleAttr,
            0
        ).apply {
            try {
                // Index 0 enabled, 1 hint, 2 inputType, 3 end icon, 4 helper text,
                // 5 placeholder.
                textInputEditText.inputType = getInt(2, InputType.TYPE_CLASS_TEXT)
                getText(1)?.let { hint = it }
                val endIcon = getResourceId(3, 0)
                if (endIcon != 0) {
                    endIconMode = END_ICON_CUSTOM
                    setEndIconDrawable(endIcon)
                }
                getText(4)?.let { helperText = it }
                getText(5)?.let { placeholderText = it }
                isEnabled = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
    }

}
