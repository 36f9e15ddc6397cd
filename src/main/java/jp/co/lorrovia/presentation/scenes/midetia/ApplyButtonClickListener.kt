/*
 * Handles an apply-button tap by requesting a my-page token for the view model's current campaign
 * and posting either the token or the failure as an Event.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.view.View
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.launch

class ApplyButtonClickListener(private val fragment: MideTiaFragment): View.OnClickListener {

    override fun onClick(v: View) {
        fragment.run {
            viewModel.let { model ->
                model.campaign.value?.let { campaign ->
                    model.launch {
                        try {
                            model.myPageTokenResult.value = Event(model.model.getMyPageToken(campaign))
                        } catch (e: Exception) {
                            model.errorResult.value = Event(e)
                        }
                    }
                }
            }
            // Logged on every tap, even when no campaign is loaded and no request starts.
            logFirebaseEventWithBuilder("select_content", ApplyButtonEventAction)
        }
    }
}
