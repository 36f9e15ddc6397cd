/*
 * Fills a Firebase Analytics ParametersBuilder for a help icon event; content_type comes from the
 * constructor, so each instance can tag its own type while item_id stays fixed.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class LogHelpIconEventLambda(
    private val contentType: String
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val param = value as ParametersBuilder
        param.apply {
            param("content_type", contentType)
            param("item_id", "help_icon")
        }
    }
}
