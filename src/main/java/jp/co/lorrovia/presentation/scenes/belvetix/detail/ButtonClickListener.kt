/*
 * Handles clicks for three buttons on the detail screen, chosen by an action code given at
 * construction. Every branch first logs a SELECT_CONTENT analytics event with that button's shared
 * parameter builder. It then starts the device check, launches the campaign-name coroutine, or
 * opens the campaign link.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import kotlinx.coroutines.launch

/**
 * Action 0 is get-stamp and 1 is mypage; any other value is handled as the detail button.
 */
class ButtonClickListener(private val fragment: BelveTixDetailFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    SendGetStampButtonEvent.instance
                )
                // Logging comes before the device check, so the click is recorded even if the
                // check fails.
                fragment.checkDeviceStatus()
            }
            1 -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    SendMypageButtonEvent.instance
                )
                val viewModel = fragment.viewModel
                // Launched in the ViewModel's scope, so it keeps running until the ViewModel is
                // cleared.
                viewModel.viewModelScope.launch { LoadCampaignNameCoroutine(viewModel)() }
            }
            else -> {
                fragment.logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    SendDetailButtonEvent.instance
                )
                // If belveTix is null or the link URL is blank, only the analytics event happens.
                val url = fragment.viewModel.belveTix?.getLinkUrl()
                if (!url.isNullOrBlank()) {
                    // Without a network, a simple dialog is shown instead of opening the web view.
                    if (DeviceUtils.isNetworkAvailable(fragment.requireContext()).not()) {
                        fragment.showSimpleDialog()
                    } else {
                        WebViewActivity.startWithContentTitle(fragment.requireActivity(), url)
                    }
                }
            }
        }
    }
}
