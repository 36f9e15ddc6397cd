/*
 * Switch that hands SwitchBase the R.attr.LDI_Switch theme attribute as its default style.
 */
package jp.co.evtevan.jetpack.ui.widget

import android.content.Context
import android.util.AttributeSet
import jp.co.lorrovia.android.R
import toggle.SwitchBase

class LDISwitch : SwitchBase {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    /**
     * Whatever defStyleAttr holds, the base always receives R.attr.LDI_Switch; the two-argument
     * form passes 0.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        R.attr.LDI_Switch
    )
}
