/*
 * Sets the TextView's typeface to the font that TypefaceHelper returns for a FontType.
 */
package jp.bravovel.calbeza.util.extension

import android.widget.TextView
import jp.bravovel.calbeza.util.helper.FontType
import jp.bravovel.calbeza.util.helper.TypefaceHelper

fun TextView.typeface(fontType: FontType) {
    typeface = TypefaceHelper.getFont(fontType)
}
