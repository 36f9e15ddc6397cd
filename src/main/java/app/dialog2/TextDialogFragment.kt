/*
 * Shows a text dialog whose title, message and button labels are TextUiModel values, resolved
 * against the context when the dialog is built. TextDialogBuilder packs its settings into the
 * fragment's arguments and sets the target fragment; onCreateDialog reads them back and attaches a
 * ButtonClickListener to each button. Clicks and cancels are routed by the stored activity request
 * code. Any value other than NO_REQUEST_CODE sends them to the hosting activity's ButtonCallback
 * or CancelCallback. Otherwise they go to the target fragment's onActivityResult, with -1 for
 * positive and 0 for negative or cancel.
 */
package app.dialog2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * テキスト表示＋ボタンの共通ダイアログ
 * 生成する場合は[TextDialogFactory] を使用
 */
class TextDialogFragment : DialogFragment() {

    /**
     * Returns null when the bundle or the key is absent, and onCreateDialog then skips that part.
     */
    fun getText(bundle: Bundle?, key: String): String? = bundle?.getParcelable<TextUiModel>(key)?.resolve(requireContext())

    fun showIn(targetFragmentManager: FragmentManager) {
        show(targetFragmentManager, "PlainDialogFragment")
    }

    fun show(fragmentManager: FragmentManager) = showIn(fragmentManager)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Follows the same routing as the negative button in ButtonClickListener, except that the
        // activity side uses CancelCallback.
        val code = arguments?.getInt(KEY_ACTIVITY_REQUEST_CODE) ?: NO_REQUEST_CODE
        if (code != NO_REQUEST_CODE) {
            (activity as? CancelCallback)?.onCancel()
        } else {
            targetFragment?.onActivityResult(targetRequestCode, 0, null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing flag counts as not cancelable, although the builder stores true unless told
        // otherwise.
        val isCancelable = arguments?.getBoolean(KEY_CANCELABLE) == true
        this.setCancelable(isCancelable)

        val activityContext = requireActivity()
        val builder = LdiDialogBuilder(activityContext, 0)
        getText(arguments, KEY_MESSAGE)?.also {
            builder.setMessage(it)
        }
        getText(arguments, KEY_TITLE)?.also {
            builder.setTitle(it)
        }
        getText(arguments, KEY_POSITIVE_BUTTON_TEXT)?.also { text ->
            builder.setPositiveButton(
                text,
                ButtonClickListener(
                    this,
                    0
                )
            )
        }
        // The negative label is stored under KEY_POSITIVE_NEGATIVE_TEXT; when no label is set, the
        // dialog has no negative button.
        getText(arguments, KEY_POSITIVE_NEGATIVE_TEXT)?.also { text ->
            builder.setNegativeButton(
                text,
                ButtonClickListener(
                    this,
                    1
                )
            )
        }
        return builder.create()
    }

    /**
     * Implemented by the hosting activity to receive button clicks when the stored request code is
     * not NO_REQUEST_CODE.
     */
    interface ButtonCallback {
        fun onPositive()
        fun onNegative()
    }

    interface CancelCallback {
        fun onCancel()
    }

    companion object TextDialogFactory {

        /**
         * Returns the companion itself.
         */
        val factory: TextDialogFactory get() = this
        /**
         * A null title leaves the builder's title unset, so the dialog shows no title.
         */
        fun createWithTitle(title: String?, message: String): TextDialogFragment {
            return TextDialogBuilder().apply {
                title?.also {
                    setTitle(it)
                }
                setMessage(message)
                setPositiveButtonRes(R.string.dialog_btn_ok)
            }.build()
        }

        fun createConfirm(message: String): TextDialogFragment {
            return TextDialogBuilder().apply {
                setMessage(message)
                setPositiveButtonRes(R.string.dialog_btn_ok)
                setNegativeButtonRes(R.string.dialog_btn_cancel)
            }.build()
        }
    }

    /** The name most callers use for [TextDialogBuilder]. */
    class Builder : TextDialogBuilder()

    open class TextDialogBuilder {
        private var title: TextUiModel? = null
        /**
         * Defaults: an empty message, OK as the positive label, no negative button, and
         * cancelable.
         */
        private var message: TextUiModel = TextUiModel("")
        private var positiveText: TextUiModel = TextUiModel(R.string.dialog_btn_ok)
        private var negativeText: TextUiModel? = null
        var cancelable: Boolean = true
        /**
         * Delegates to cancelable, so both names read and write the same flag; the JVM setter is
         * named setIsCancelable.
         */
        @set:JvmName("setIsCancelable") var isCancelable: Boolean by this::cancelable
        var targetFragment: Fragment? = null
        var targetRequestCode: Int = 0
        /**
         * Never reassigned, so every built fragment stores NO_REQUEST_CODE, and its clicks and
         * cancel take the target fragment path.
         */
        private val activityRequestCode = NO_REQUEST_CODE

        fun build(): TextDialogFragment {
            return TextDialogFragment().apply {
                arguments = bundleOf(
                    KEY_MESSAGE to message,
                    KEY_TITLE to title,
                    KEY_POSITIVE_BUTTON_TEXT to positiveText,
                    KEY_POSITIVE_NEGATIVE_TEXT to negativeText,
                    KEY_CANCELABLE to cancelable,
                    KEY_ACTIVITY_REQUEST_CODE to activityRequestCode
                )
                // With no target set, this passes null and 0, and ButtonClickListener's
                // targetFragment?. call then delivers nothing.
                setTargetFragment(
                    this@TextDialogBuilder.targetFragment,
                    this@TextDialogBuilder.targetRequestCode
                )
            }
        }

        fun setMessageRes(resId: Int, vararg arg: String) {
            message = TextUiModel(resId, *arg)
        }

        fun setTitleRes(resId: Int, vararg arg: String) {
            title = TextUiModel(resId, *arg)
        }

        fun setMessage(text: String) {
            this.message = TextUiModel(text)
        }

        fun setTitle(text: String) {
            this.title = TextUiModel(text)
        }

        /**
         * Resource-id overloads that forward with no extra arguments.
         */
        fun setMessage(resId: Int) = setMessageRes(resId)
        fun setTitle(resId: Int) = setTitleRes(resId)
        fun setPositiveButton(resId: Int) = setPositiveButtonRes(resId)
        fun setNegativeButton(resId: Int) = setNegativeButtonRes(resId)
        fun setTarget(fragment: BaseSceneFragment, requestCode: Int) = setTargetFragment(fragment, requestCode)

        fun setPositiveButtonRes(resId: Int, vararg arg: String) {
            positiveText = TextUiModel(resId, *arg)
        }

        fun setNegativeButtonRes(resId: Int, vararg arg: String) {
            negativeText = TextUiModel(resId, *arg)
        }

        fun setTargetFragment(fragment: BaseSceneFragment, requestCode: Int) {
            this.targetFragment = fragment
            this.targetRequestCode = requestCode
        }
    }
}

/** 以下共通定数 **/
private const val KEY_CANCELABLE = "CANCELABLE"

// ボタンの設定値
private const val KEY_POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT"
private const val KEY_POSITIVE_NEGATIVE_TEXT = "POSITIVE_NEGATIVE_TEXT"

// ダイアログのタイトルなど
private const val KEY_TITLE = "TITLE"
private const val KEY_MESSAGE = "MESSAGE"

// 呼び出すactivityのreqCode
internal const val KEY_ACTIVITY_REQUEST_CODE = "ACTIVITY_REQUEST_CODE"
/**
 * Marks the absence of an activity request code; getInt's default of 0 for a missing key differs
 * from it.
 */
internal const val NO_REQUEST_CODE = -1
