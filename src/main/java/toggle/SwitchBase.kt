package toggle

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch the UI kit's LDISwitch builds on.
 */
open class SwitchBase(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SwitchCompat(context, attrs, defStyleAttr)
