/*
 * Gathers optional settings for a text view with vector icons. There are drawables for each of the
 * four sides, given as resource ids or Drawable objects, plus layout direction, padding, icon
 * size, tint and size resources. The drawable fields and isRtlLayout can be changed after
 * construction; the rest are fixed.
 */
package ui.vectortext

import android.graphics.drawable.Drawable

/**
 * Every field is nullable or defaulted, so callers set only what they need. Data-class equality
 * compares Drawable fields by their own equals.
 */
data class VectorTextViewParams(

    var drawableStartRes: Int? = null,
    var drawableEndRes: Int? = null,
    var drawableBottomRes: Int? = null,
    var drawableTopRes: Int? = null,

    var drawableStart: Drawable? = null,
    var drawableEnd: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,

    var isRtlLayout: Boolean = false,

    /**
     * @property compoundDrawablePadding [Int]
     */
    val compoundDrawablePadding: Int? = null,

    /**
     * @property iconWidth [Int]
     */
    val iconWidth: Int? = null,

    /**
     * @property iconHeight [Int]
     */
    val iconHeight: Int? = null,

    val compoundDrawablePaddingRes: Int? = null,

    val tintColor: Int? = null,

    val widthRes: Int? = null,

    val heightRes: Int? = null,

    val squareSizeRes: Int? = null
)
