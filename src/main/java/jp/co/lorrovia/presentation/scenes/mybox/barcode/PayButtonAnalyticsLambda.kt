/*
 * Fills analytics event parameters with content type mybox_pay_btn and item id blinkers_btn; one
 * shared object serves every call.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object PayButtonAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.run {
            param("content_type", "mybox_pay_btn")
            param("item_id", "blinkers_btn")
        }
    }
}
