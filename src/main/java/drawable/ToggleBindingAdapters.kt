/*
 * Data binding adapters that let layouts set an LDIToggleImageButton's off and on image resources
 * through custom attributes.
 */
package drawable

import androidx.databinding.BindingAdapter
import jp.co.evtevan.jetpack.ui.widget.LDIToggleImageButton

@BindingAdapter("ldi_srcCompatOff")
fun LDIToggleImageButton.bindSrcCompatOff(resId: Int) {
    setOffResId(resId)
}

@BindingAdapter("ldi_srcCompatOn")
fun LDIToggleImageButton.bindSrcCompatOn(resId: Int) {
    setOnResId(resId)
}
