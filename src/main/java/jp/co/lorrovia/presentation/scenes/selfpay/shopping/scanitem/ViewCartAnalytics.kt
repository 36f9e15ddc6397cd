/*
 * Builds the Firebase parameters for a cart button tap on the self-pay scan screen, which
 * ScanItemClickListener logs before it navigates to the cart.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal val ViewCartAnalytics: ParametersBuilder.() -> Unit = {
    PushModuleHelper.addParams(
        this,
        FirebaseAnalytics.Param.CONTENT_TYPE,
        "selfpay_scan",
        FirebaseAnalytics.Param.ITEM_ID,
        "view_cart_btn",
    )
}
