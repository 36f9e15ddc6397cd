package radio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Radio button the UI kit's LDIRadioButton builds on.
 */
open class RadioButtonBase(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatRadioButton(context, attrs, defStyleAttr)
