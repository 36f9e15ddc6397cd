/*
 * Fills a Firebase Analytics parameter builder with a fixed content type and the login banner's
 * item id, and exposes one shared instance.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class LoginBannerAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(it: ParametersBuilder) {
        it.param("content_type", "sporder_top")
        it.param("item_id", "login_bnr")
    }

    companion object {
        val instance = LoginBannerAnalyticsLambda()
    }
}
