/*
 * Changes only the day of the form's birthday when a day is picked, then writes a new form copy
 * through setFormData.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2

/**
 * 生年月日の日のピッカーで値を選択された時の処理.
 */
internal class DaySelectedLambda(private val viewModel: RegisterFormWithExternalAuthViewModel) : (Date2.Day) -> Unit {

    /**
     * 生年月日の日のピッカーで値を選択された時の処理.
     * @param day ピッカー値
     */
    override fun invoke(day: Date2.Day) {
        // If the form or its birthday is still null, the picked day is dropped.
        viewModel.formData.value?.birthday?.let { birthday ->
            val date2 = birthday.copy(day = day)
            viewModel.formData.value?.let {
                viewModel.setFormData(it.copy(birthday = date2))
            }
        }
    }
}
