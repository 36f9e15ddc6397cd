/*
 * Material card view whose defaults come from the theme attribute LDI_CardView; the three-argument
 * constructor ignores its defStyleAttr argument and always passes that attribute.
 */
package jp.co.evtevan.jetpack.ui.cards

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import jp.co.lorrovia.android.R

class LDICardView : MaterialCardView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, R.attr.LDI_CardView)
}
