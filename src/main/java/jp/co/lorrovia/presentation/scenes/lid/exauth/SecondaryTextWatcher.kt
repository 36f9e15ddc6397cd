/*
 * Text watcher for a birthday month input: each edit builds a Date2 from the fourth field's year,
 * this month and the second field's day, then reports the month to the presenter.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2

class SecondaryTextWatcher(
    val presenter: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Without a view holder or binding, the chain is null and toString turns it into the text
        // null.
        val displayYear = Date2.Year(
            presenter.viewHolder?.binding?.textFieldFourth?.textInputEditText?.text.toString()
        )
        val displayMonth = Date2.Month(s.toString())
        val displayDay = Date2.Day(
            presenter.viewHolder?.binding?.textFieldSecond?.textInputEditText?.text.toString()
        )
        val date = Date2(displayYear, displayMonth, displayDay)
        presenter.onBirthdayMonthTextChanged(displayMonth)
        // Only a valid month in a past date clears both messages; otherwise they stay.
        if (displayMonth.isValid() && date.isPastDate()) {
            presenter.viewHolder?.binding?.textFieldThird?.error = ""
            presenter.viewHolder?.binding?.textTitle?.text = ""
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
}
