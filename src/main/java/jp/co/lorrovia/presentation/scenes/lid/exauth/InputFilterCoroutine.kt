/*
 * Caps the second and third fields of the binding at 32 characters each by replacing their input
 * filters; the scope argument is not used.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.InputFilter
import jp.co.lorrovia.databinding.ExAuthBinding2
import kotlinx.coroutines.CoroutineScope

internal class InputFilterCoroutine(
    val binding: ExAuthBinding2
) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(scope: CoroutineScope) {
        binding.let {
            val maxLength = 32
            // Assigning a new array drops any filters the field already had.
            it.secondField.textInputEditText.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            it.thirdField.textInputEditText.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }
}
