/*
 * Reacts to edits of the kana name field. Each edit goes to onKanaNameTextChanged as a KanaName.
 * The error on textFieldSixth clears only when the name is valid and, once trimmed, holds exactly
 * one half-width or full-width space.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanaName

class SpaceCheckTextWatcher(
    val viewModel: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val kanaName = KanaName(kanaName = s.toString())
        // The item is updated on every edit, before either check runs.
        viewModel.onKanaNameTextChanged(kanaName)
        // Example, assuming isValid() holds: "ヤマダ タロウ" passes with one separator. " ヤマダタロウ " fails
        // because trim removes both spaces. "ヤマ ダ タロウ" fails because it has two.
        val isValidKanaName = kanaName.isValid()
        // 前後の空白を除いた値に区切りの空白（半角・全角）がちょうど1つあるか
        val isValid = isValidKanaName &&
            Regex("( |\u3000)").findAll(kanaName.kanaName.trim()).count() == 1
        // 入力値が有効ならエラーメッセージをクリアする
        if (isValid) {
            // A missing view holder gives a null binding, so nothing is cleared.
            with(viewModel.viewHolder?.binding as RegistrationFormBinding?) {
                this?.textFieldSixth?.error = ""
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
