/*
 * Acts as both an SDK-ready and a push-module-ready listener. The SDK callback hands sdk.mp a new
 * listener carrying the same flag, and the push-module callback enables push when the flag is true
 * and disables it otherwise.
 */
package jp.co.lorrovia.utils

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Marketing cloud　の通知の許可/不許可を切り替える処理
 */
class PushToggleListener(val enabled: Boolean) : SFMCSdkReadyListener, PushModuleReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(PushToggleListener(enabled))
    }

    override fun ready(pmi: PushModuleInterface) {
        val pushMessageManager: PushMessageManager = pmi.pushMessageManager
        if (enabled) {
            pushMessageManager.enablePush()
        } else {
            pushMessageManager.disablePush()
        }
    }
}
