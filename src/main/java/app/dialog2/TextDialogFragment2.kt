/*
 * Builds a selection dialog from fragment arguments: an optional title and message, a NumberPicker
 * listing the ITEMS strings, and buttons whose labels come from TextUiModel arguments. The chosen
 * index lives in one Ref.IntRef, seeded from SELECT_INDEX and handed to both the picker's change
 * listener and the positive button's ResultClickListener, so both use the same holder.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NumberPickerBinding
import jp.co.lorrovia.presentation.view.TextUiModel
import kotlin.jvm.internal.Ref
import listeners.ClickListener
import listeners.ResultClickListener

/**
 * 文言選択ダイアログ
 */
class TextDialogFragment2 : DialogFragment() {

    companion object {
    }

    /**
     * このダイアログ固有のオプション
     */
    class DialogOptions {
        var title: TextUiModel? = null
        var items: Array<String> = emptyArray()
        var selectedIndex: Int = 0
        var message: TextUiModel? = null
        var positiveText: TextUiModel = TextUiModel(R.string.dialog_btn_ok)
        var negativeText: TextUiModel? = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without arguments or a CANCELABLE entry, the dialog cannot be dismissed by back press or
        // an outside touch.
        isCancelable = arguments?.getBoolean("CANCELABLE") ?: false

        val context = requireActivity().let { LdiDialogBuilder(it, 0) }

        // メッセージ
        readText(arguments, "MESSAGE")?.apply { context.setMessage(this) }

        // タイトル
        readText(arguments, "TITLE")?.apply { context.setTitle(this) }

        // 選択中のindex
        val selectIndex = Ref.IntRef().apply { element = arguments?.getInt("SELECT_INDEX") ?: 0 }

        // 選択肢のピッカー
        arguments?.getStringArray("ITEMS")?.let { items ->

            context.setContentBinding(
                NumberPickerBinding.inflate(requireActivity().layoutInflater)
                    .let {
                        with(it.numberPicker) {
                            // itemListの文字列を設定
                            displayedValues = items

                            // itemList範囲を設定
                            minValue = 0
                            // The range follows the array length, so three items give 0 to 2 and
                            // each index maps to one displayed string. Value is set after the
                            // range because NumberPicker keeps value within it.
                            maxValue = items.size.minus(1)

                            // 現在選択されているindexを設定
                            value = selectIndex.element

                            // 選択したindexを保持
                            setOnValueChangedListener(PickerValueListener(selectIndex))
                        }
                        it
                    })
        }

        // ダイアログの決定ボタン
        readText(arguments, "POSITIVE_BUTTON_TEXT")?.let {
            context.setPositiveButton(it, ResultClickListener(1, this@TextDialogFragment2, selectIndex))
        }
        // Each button is added only when its label argument is present. The negative button gets
        // ClickListener with code 9 and no index holder.
        readText(arguments, "POSITIVE_NEGATIVE_TEXT")?.let {
            context.setNegativeButton(it, ClickListener(this@TextDialogFragment2, 9))
        }

        return context.create()
    }

    /**
     * 引数のTextUiModelを文字列に変換する
     */
    fun readText(arguments: Bundle?, name: String): String? {
        // Returns null when arguments are null or hold no TextUiModel under name, which is how
        // each optional part above is skipped. requireContext means this must run while the
        // fragment is attached.
        return arguments?.getParcelable<TextUiModel>(name)?.let { uiModel ->
            uiModel.resolve(requireContext())
        }
    }
}
