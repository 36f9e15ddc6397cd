/*
 * Focuses the clicked view, then passes it and the prefecture matching the button's text to
 * onPrefectureClick.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import android.view.View
import jp.co.lorrovia.databinding.RegistrationFormBinding

/**
 * 押下されたビューにフォーカスを移し、都道府県の現在の値を [RegisterFormPersonalInfoBindableItem.prefectureClicked] に渡す.
 */
class InputDoneClickListener(
    private val viewBinding: RegistrationFormBinding,
    private val fragment: RegisterFormPersonalInfoBindableItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view is focusable only for this one request, so the click takes focus once.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusableInTouchMode = false
        // Reverse lookup: the first prefectureMap key whose name equals the text; no match gives
        // code 0.
        fragment.onPrefectureClick(view, viewBinding.buttonLinerFirst.text.toString().let { name -> Prefecture(Prefecture.prefectureMap.keys.firstOrNull { Prefecture.prefectureMap[it] == name } ?: 0) })
    }
}
