/*
 * Holds a color resource id. A data-binding adapter for android:textColor on LDITextView resolves
 * it through ContextCompat with the view's context and applies it. A null model leaves the color
 * unchanged.
 */
package jp.co.lorrovia.presentation.view

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import jp.co.evtevan.jetpack.ui.widget.LDITextView

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextColorUiModel(@ColorRes val resId: Int) : Parcelable {
    object TextColorBindingAdapters {
        @BindingAdapter("android:textColor")
        @JvmStatic
        fun LDITextView.bindTextColor(textColor: TextColorUiModel?) {
            if (textColor == null) {
                return
            }
            setTextColor(ContextCompat.getColor(context, textColor.resId))
        }
    }
}
