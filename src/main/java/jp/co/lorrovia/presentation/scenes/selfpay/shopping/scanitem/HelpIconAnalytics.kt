/*
 * Builds the Firebase parameters for a help icon tap on the self-pay scan screen, which
 * ScanItemCallbacks logs when it handles toolbar menu clicks.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal val HelpIconAnalytics: ParametersBuilder.() -> Unit = {
    PushModuleHelper.addParams(
        this,
        FirebaseAnalytics.Param.CONTENT_TYPE,
        "selfpay_scan",
        FirebaseAnalytics.Param.ITEM_ID,
        "help_icon",
    )
}
