package jp.co.lorrovia.presentation.scenes.regularcampaign

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * select_content parameters for the details button of the regular campaign screen. The parameters
 * are fixed, so one shared object serves every event.
 */
internal object DetailButtonAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_normal")
        params.param(FirebaseAnalytics.Param.ITEM_ID, "detail")
    }
}

/**
 * select_content parameters for the apply button of the regular campaign screen.
 */
internal object ApplyButtonAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_normal")
        params.param(FirebaseAnalytics.Param.ITEM_ID, "apply")
    }
}
