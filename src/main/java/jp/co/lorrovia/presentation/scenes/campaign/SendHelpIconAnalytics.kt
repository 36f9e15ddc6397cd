/*
 * A stateless singleton that fills Firebase Analytics parameters for the help icon on the campaign
 * list. Both the content type and the item id are fixed.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

object SendHelpIconAnalytics : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_list")
        params.param(FirebaseAnalytics.Param.ITEM_ID, "help_icon")
    }
}
