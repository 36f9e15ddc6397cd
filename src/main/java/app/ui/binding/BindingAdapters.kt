/*
 * Registers a data-binding adapter so layouts can set an LDIImageView's image from a drawable
 * resource id through the srcCompat attribute.
 */
package app.ui.binding

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import kotlin.jvm.JvmStatic

/**
 * DataBinding 用[BindingAdapter]クラスです。
 */
object BindingAdapters {

    const val DEFAULT_VALUE = 0

    /**
     * 画像View用BindingAdapter設定処理
     */
    @BindingAdapter("srcCompat")
    @JvmStatic
    fun setSrcCompat(view: LDIImageView, @DrawableRes resId: Int) {
        // Whatever id the binding expression yields is passed straight to setImageResource, with
        // no check here.
        view.setImageResource(resId)
    }
}
