/*
 * Pairs a visibility value with a TextUiModel so a data-binding adapter can set a TextView's text
 * and visibility together. The secondary constructors build the text either from a resource id
 * with format arguments or from a plain string.
 */
package jp.co.lorrovia.presentation.view

import android.os.Parcelable
import android.widget.TextView

import androidx.databinding.BindingAdapter

import jp.co.lorrovia.extensions.toVisibility

import kotlinx.parcelize.Parcelize

/**
 * 表示状態（visibility）とテキストをまとめて保持するUIモデル
 */
@Parcelize
data class HideableTextUiModel(
    val visibility: Int,
    val textUiModel: TextUiModel
) : Parcelable {

    constructor(visibility: Int, id: Int, vararg formatArgs: Any) : this(visibility, TextUiModel(id, *formatArgs))

    constructor(visibility: Int, source: String) : this(visibility, TextUiModel(source))

    /**
     * An empty string gets the visibility that toVisibility gives for false, and any other text
     * gets the one for true.
     */
    constructor(source: String) : this(visibility = source.isNotEmpty().toVisibility(), source = source)

    object TextBindingAdapters {
        @BindingAdapter("android:text")
        @JvmStatic
        fun TextView.bindText(stringResLoaderBasedTextUiModel: HideableTextUiModel?) {
            // A null model leaves both the text and the visibility as they are.
            if (stringResLoaderBasedTextUiModel == null) {
                return
            }
            text = stringResLoaderBasedTextUiModel.textUiModel.resolve(context)
            this.visibility = stringResLoaderBasedTextUiModel.visibility
        }
    }
}
