/*
 * Watches the birthday year field: each edit passes the year to the form item and, once the year
 * is valid and the full date lies in the past, clears the year field's error and the title text.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2

class BirthdayTextWatcher(private val viewModel: RegisterFormPersonalInfoBindableItem) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val year = Date2.Year(s.toString())
        val binding = viewModel.viewHolder?.binding as RegistrationFormBinding?
        val month = Date2.Month(binding?.textFieldThird?.textInputEditText?.text.toString())
        val day = Date2.Day(binding?.textFieldSecond?.textInputEditText?.text.toString())
        val birthday = Date2(
            year,
            month,
            day,
        )
        viewModel.onBirthdayYearTextChanged(year)

        if (year.isValid() && birthday.isPastDate()) {
            binding?.textFieldFourth?.error = ""
            binding?.textTitle?.text = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
