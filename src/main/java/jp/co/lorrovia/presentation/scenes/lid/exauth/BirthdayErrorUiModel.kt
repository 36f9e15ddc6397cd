/*
 * Holds which birthday parts failed validation and the message to show; each error flag also
 * yields a one-space padding string, or an empty one when unset.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.presentation.view.TextUiModel

data class BirthdayErrorUiModel(
    val hasYearError: Boolean = false,
    val hasMonthError: Boolean = false,
    val hasDayError: Boolean = false,
    val message: TextUiModel = TextUiModel("")
) {

    companion object

    val yearErrorPadding = if (hasYearError) " " else ""
    val monthErrorPadding =  if(hasMonthError) " " else ""
    val dayErrorPadding = if(hasDayError) " " else ""
}
