/*
 * Holds either a literal string or a string resource with format arguments, and turns it into a
 * String only when a Context is at hand. The model is Parcelable, so it can go into a Bundle. The
 * vararg constructor wraps each argument in a FormatArg, and resolve unwraps them again for
 * Context.getString. The nested adapter lets layouts bind a model to android:text.
 */
package jp.co.lorrovia.presentation.view

import android.content.Context
import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Xmlファイル内に `android:text` 属性を記載する代わりに
 * TextViewに設定する文字列のデータとして使用できるモデルです。
 *
 * 文字列、または文字列リソースIDとフォーマット引数のいずれかを保持します。
 */
@Parcelize
data class TextUiModel(
    private val source: String?,
    private val resId: Int?,
    private val formatArgs: List<@RawValue FormatArg>
) : Parcelable {
    sealed class FormatArg : Serializable {
        data class StringParam(val param: String) : FormatArg()
        data class IntParam(val param: Int) : FormatArg()
        data class LongParam(val param: Long) : FormatArg()
        data class FloatParam(val param: Float) : FormatArg()
        data class DoubleParam(val param: Double) : FormatArg()
        companion object
    }

    constructor(
        @StringRes resId: Int,
        vararg formatArgs: Any
    ) : this(
        source = null,
        resId = resId,
        // An array handed in as one argument (arrayOf(...) without the spread) gives its elements.
        formatArgs = formatArgs.flatMap { if (it is Array<*>) it.filterNotNull() else listOf(it) }.map {
            // Null elements of an array argument are dropped before this mapping. Any type not
            // listed, such as Boolean or Short, becomes its toString text; so (3, "a", true) gives
            // IntParam(3), StringParam("a") and StringParam("true").
            when (it) {
                is Int -> FormatArg.IntParam(it)
                is Long -> FormatArg.LongParam(it)
                is Float -> FormatArg.FloatParam(it)
                is Double -> FormatArg.DoubleParam(it)
                else -> FormatArg.StringParam(it.toString())
            }
        }
    )

    constructor(source: String) : this(source = source, resId = null, formatArgs = emptyList())

    init {
        // Both secondary constructors satisfy this; only the primary constructor with both values
        // null throws IllegalArgumentException.
        require(source != null || resId != null)
    }

    fun resolve(context: Context): String {
        // A literal source wins, and resId is ignored whenever source is set.
        return source ?: let {
            // Cannot fail after the init check, since source is null here.
            checkNotNull(resId)
            if (formatArgs.isEmpty()) {
                // With no arguments the resource text is returned unformatted, so a literal % in
                // it is kept as is.
                context.getString(resId)
            } else {
                // Unwrapped back to boxed numbers, so format specifiers such as %d receive an Int
                // rather than text.
                val args = formatArgs.map {
                    return@map when (it) {
                        is FormatArg.FloatParam -> it.param
                        is FormatArg.IntParam -> it.param
                        is FormatArg.LongParam -> it.param
                        is FormatArg.DoubleParam -> it.param
                        is FormatArg.StringParam -> it.param
                    }
                }.toTypedArray()
                context.getString(resId, *args)
            }
        }
    }

    // フォーマット引数は順序と重複を含めて一致する場合に等しいとみなします。
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TextUiModel
        // Nulls compare equal, so two literal models match on text alone.
        if (source != other.source) return false
        if (resId != other.resId) return false
        // Order and duplicates are counted, matching the generated hashCode.
        return formatArgs == other.formatArgs
    }

    /**
     * A null model leaves the TextView's current text untouched.
     */
    object TextUiModelBindingAdapters {

        @BindingAdapter("android:text")
        @JvmStatic
        fun bindText(view: TextView, model: TextUiModel?) =
            model?.resolve(
                context = view.context
            )?.let {
                view.text = it
            }
    }
}
