/*
 * Screen-view parameters that SelfPayAttentionDialog logs on each resume, naming the screen
 * selfpay_taxrate.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal val TaxRateScreenParams : ParametersBuilder.() -> Unit = {
    param(FirebaseAnalytics.Param.SCREEN_NAME, "selfpay_taxrate")
}
