/*
 * Reacts to edits of the kanji name field. Each edit is wrapped in a KanjiName and passed to
 * onKanjiNameTextChanged, and a valid name clears the error on textFieldSeventh.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanjiName

class ClearSecondFieldErrorWatcher(
    val viewModel: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val kanjiName = KanjiName(kanjiName = s.toString())
        // The item receives every edit, valid or not; validity only decides whether the error text
        // is reset.
        viewModel.onKanjiNameTextChanged(kanjiName)
        // 入力値が有効ならエラーメッセージをクリアする
        if (kanjiName.isValid()) {
            // A missing view holder makes the cast null, so the safe call skips clearing the
            // error.
            with(viewModel.viewHolder?.binding as RegistrationFormBinding?) {
                this?.textFieldSeventh?.error = ""
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
