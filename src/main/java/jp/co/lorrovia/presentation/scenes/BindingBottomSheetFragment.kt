/*
 * Base bottom sheet that gets its data binding from the subclass and keeps it only between view
 * creation and destruction. On start, it can set the sheet's peek height to a share of the screen
 * height.
 */
package jp.co.lorrovia.presentation.scenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * [BottomSheetDialogFragment]の基本実装を兼ねた抽象クラス。
 *
 * @param T [androidx.databinding.ViewDataBinding]の継承クラス。テンプレートで使用。
 * @property heightRatio 画面の高さに対するボトムシートの高さの比率。
 */
abstract class BindingBottomSheetFragment<T : ViewDataBinding>(private val heightRatio: Float?) : BottomSheetDialogFragment() {

    private var _binding: T? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView.
     */
    val binding
        get() = requireNotNull(_binding)

    abstract fun inflateBinding(inflater: LayoutInflater): T

    fun logAnalyticsEvent(event: String, parameter: ParametersBuilder.() -> Unit) {
        (activity as? ActivityBase)?.firebaseAnalytics?.logEvent(
            event,
            ParametersBuilder().apply(parameter).bundle,
        )
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(inflater).apply {
        _binding = this
    }.root

    /**
     * Final so subclasses cannot skip clearing the binding, which would keep a reference to the
     * destroyed view.
     */
    final override fun onDestroyView() {
        super.onDestroyView()

        this._binding = null
    }

    override fun onStart() {
        super.onStart()

        // 高さの指定があれば指定する
        val heightRatio = heightRatio ?: return
        // The bottom sheet behavior is taken from the parent of the binding root, so nothing is
        // adjusted when that parent is not a View.
        val view = binding.root.parent
        if (view is View) {
            val displayHeight = resources.displayMetrics.heightPixels
            BottomSheetBehavior.from(view).let {
                // For example, a ratio of 0.5 on a 2000-pixel-high display gives a peek height of
                // 1000 pixels.
                it.peekHeight = (displayHeight * heightRatio).toInt()
                it.skipCollapsed = true
            }
        }
    }
}
