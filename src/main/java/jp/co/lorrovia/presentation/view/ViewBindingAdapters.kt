/*
 * Binds XML attributes to a click callback, an image tint and a loading indicator. Null attribute
 * values are tolerated throughout.
 */
package jp.co.lorrovia.presentation.view

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import jp.co.lorrovia.extensions.setOnSafeClickListener
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import java.util.concurrent.TimeUnit

/**
 * View に関するBindingAdapterを定義しています。
 */
object ViewBindingAdapters {

    const val DEFAULT_VALUE = 0

    @BindingAdapter("onSafeClick")
    @JvmStatic
    fun bindOnSafeClick(
        listener: View.OnClickListener?,
        view: View
    ) {
        // One second, in milliseconds, is handed to setOnSafeClickListener along with the click
        // callback.
        view.setOnSafeClickListener(
            TimeUnit.SECONDS.toMillis(1L)
        ) {
            // A null listener makes the click do nothing.
            listener?.onClick(it)
        }
    }

    @BindingAdapter("tintColorResource")
    @JvmStatic
    fun bindTintColor(view: LDIImageView, @ColorRes colorRes: Int?) {
        // A null colorRes or 0 leaves the existing tint unchanged; any other id is turned into a
        // single-color ColorStateList.
        if (colorRes != null && colorRes != ViewDefaults.DEFAULT_VALUE) {
            ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)).also {
                view.imageTintList = it
            }
        }
    }

    @BindingAdapter("isInLoading")
    @JvmStatic
    fun bindLoading(view: ContentLoadingProgressBar, isLoading: Boolean?) {
        // Both null and false hide the progress bar.
        if (isLoading == true) {
            view.show()
        } else {
            view.hide()
        }
    }
}
