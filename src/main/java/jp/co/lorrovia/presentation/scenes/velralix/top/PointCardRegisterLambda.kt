package jp.co.lorrovia.presentation.scenes.velralix.top

import android.content.Intent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class PointCardRegisterLambda(private val fragment: VelraLixTopFragment) : (TorteBex) -> Unit {
    override fun invoke(token: TorteBex) {
        fragment.apply {
            // Opens the point card management login page in WebViewActivity and passes the LID
            // token for smart login. The outcome arrives through intentLauncher's
            // callback, not through this call.
            intentLauncher.launch(Intent(requireContext(), WebViewActivity::class.java).putExtras(
                    WebViewFragment.BundleFactory.createArguments(
                            url = LoginDestination.buildLoginUri(LoginDestination.PONTA_CARD_MANAGEMENT).toString(),
                            enableSmartLogin = true,
                            title = getString(R.string.home_point_card_register_title),
                            lid = token
                    )
            ))
            // The banner tap is logged after the launch has been requested.
            logFirebaseEventWithBuilder(
                    "select_content",
                    PointCardBannerAnalyticsLambda.instance
            )
        }
    }
}
