/*
 * Reacts to a broadcast by setting the injected review model's auto-renew flag to true.
 */
package jp.co.lorrovia.presentation.scenes.requestreview

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import injection.HiltBroadcastReceiver
import review.RequestReviewModel

@AndroidEntryPoint
class AppUpdateReceiver : HiltBroadcastReceiver() {
    @Inject
    lateinit var modelRequestReviewModel: RequestReviewModel
    @Keep
    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs first so Hilt injects the field; reading it earlier throws
        // UninitializedPropertyAccessException.
        super.onReceive(context, intent)
        modelRequestReviewModel.setAutoRenew(true)
    }
}
