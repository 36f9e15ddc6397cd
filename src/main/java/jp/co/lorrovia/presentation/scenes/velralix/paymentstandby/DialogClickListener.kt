/*
 * Handles any button on the error dialog, ignoring which one was pressed. It launches the activity
 * view model's awaitPaymentCoroutine in viewModelScope, then runs TopNavigator when that job
 * completes.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *  エラー表示用ダイアログのボタン押下リスナー
 */
class DialogClickListener(
    private val activity: VelraLixPaymentStandbyActivity,
    private val retry: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.run {
            // invokeOnCompletion fires on normal end, failure or cancellation. So the activity
            // always finishes and navigates, with retry used as TopNavigator's isClose.
            viewModel.viewModelScope.launch { viewModel.awaitPaymentCoroutine() }
                .invokeOnCompletion(TopNavigator(activity, retry))
        }
    }
}
