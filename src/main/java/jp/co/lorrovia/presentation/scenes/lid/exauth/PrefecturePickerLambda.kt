/*
 * Opens a non-cancelable single-choice dialog in the fragment's child fragment manager. It lists
 * prefecture names with the given index preselected. The options are built first and then copied
 * into the dialog's argument bundle.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import androidx.core.os.bundleOf
import app.dialog2.TextDialogFragment2
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * 都道府県のピッカーを表示する処理.
 */
internal class PrefecturePickerLambda(private val fragment: RegisterFormWithExternalAuthFragment) : (Pair<List<String>, Int>) -> Unit {

    /**
     * 都道府県の選択肢リストピッカーの表示.
     */
    override fun invoke(data: Pair<List<String>, Int>) {
        val (prefectures, selectedIndex) = data

        TextDialogFragment2.DialogOptions().apply {
            title = TextUiModel(R.string.register_prefecture_label)
            items = prefectures.toTypedArray()
            // The "this." is needed, because the bare name would refer to the destructured local
            // and not to the options field.
            this.selectedIndex = selectedIndex
            positiveText = TextUiModel(R.string.dialog_btn_complete)
            negativeText = TextUiModel(R.string.dialog_btn_cancel)
        }.let {
            TextDialogFragment2()
                .apply {
                    // Only this bundle is handed to the dialog; the options object itself is never
                    // attached, so a field left out here does not reach it.
                    arguments = bundleOf(
                        "MESSAGE" to null,
                        "TITLE" to it.title,
                        "ITEMS" to it.items,
                        "SELECT_INDEX" to it.selectedIndex,
                        "POSITIVE_BUTTON_TEXT" to it.positiveText,
                        "POSITIVE_NEGATIVE_TEXT" to it.negativeText,
                        "CANCELABLE" to false,
                        "ARG_REQUEST_CODE" to "REQUEST_SELECT_PREFECTURE_CODE",
                    )
                }
                .show(fragment.childFragmentManager, "TextPickerDialog")
        }
    }
}
