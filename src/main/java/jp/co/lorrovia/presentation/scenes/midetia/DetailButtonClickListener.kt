/*
 * Handles a detail-button tap. It always logs an analytics event first. It then does nothing when
 * the state has no detail page URL. On a supported device it navigates to the web view screen with
 * that URL, and otherwise it shows a simple dialog.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.utils.DeviceUtils

class DetailButtonClickListener(
    private val fragment: MideTiaFragment,
    private val uiModel: LotteryCampaignUiModel
): View.OnClickListener {

    override fun onClick(v: View) {
        fragment.apply {
            logFirebaseEventWithBuilder("select_content", DetailButtonEventAction)
            when (uiModel.detailPageUrl.isNullOrBlank()) {
                true -> Unit
                else -> when (context?.let { DeviceUtils.isDeviceSupported(it) } ?: false) {
                    true -> {
                        navigateTo(
                            view?.let { Navigation.findNavController(it) },
                            R.id.mideTiaFragment,
                            R.id.action_navigation_fragment_receipt_stamp_to_webViewActivity,
                            bundleOf(
                                "URL" to uiModel.detailPageUrl,
                                "SHOW_CONTENT_TITLE" to true,
                                "IS_HISTORY_BUTTON_ENABLED" to true
                            )
                        )
                        // Zero enter and exit animations make the switch to the web view screen
                        // appear without a transition.
                        activity?.overridePendingTransition(0, 0)
                    }
                    else -> showSimpleDialog()
                }
            }
        }
    }
}
