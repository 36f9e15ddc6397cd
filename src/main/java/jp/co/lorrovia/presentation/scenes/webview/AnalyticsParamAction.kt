/*
 * Fills a Firebase Analytics parameter builder for a point-card event: content_type is always set,
 * and item_id is set only when the URL exactly matches one of two finish pages.
 */
package jp.co.lorrovia.presentation.scenes.webview

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class AnalyticsParamAction(
    private val url: String
) : (ParametersBuilder) -> Unit {

    override fun invoke(parametersBuilder: ParametersBuilder) {
        with(parametersBuilder) {
            param("content_type", "pointcard")
            if (url == "https://id.storeapp.example/pn/pnwcardchange/finish/") {
                param("item_id", "ponta")
            } else if (url == "https://id.storeapp.example/pn/dcardlink/finish/") {
                param("item_id", "dpoint")
            }
        }
    }
}
