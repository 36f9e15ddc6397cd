/*
 * Maps an ErrorResult to the generic retry-later text; other results use their own errorMessage,
 * falling back to an empty string when it is null.
 */
package app.velralix.messages

import androidx.fragment.app.FragmentActivity
import clickcollect.PointResultBase
import jp.co.lorrovia.android.R

fun PointResultBase.retryMessage(context: FragmentActivity): String {
    return when (this) {
        is PointResultBase.ErrorResult -> {
            context.getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
        }
        else -> errorMessage ?: ""
    }
}
