/*
 * ConstraintLayout that inflates the alcohol warning layout into itself when constructed and
 * exposes the resulting binding.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SingleTextViewBinding

class VelraLixAlcoholWarningDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    val viewBinding: SingleTextViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_alcohol_warning_display, this, true)
}
