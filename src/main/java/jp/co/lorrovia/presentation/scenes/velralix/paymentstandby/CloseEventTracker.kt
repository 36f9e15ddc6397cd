/*
 * Adds the Firebase Analytics content type and item id parameters that tag a close action on the
 * payment-processing screen.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CloseEventTracker : (ParametersBuilder) -> Unit {
    override fun invoke(p1: ParametersBuilder) {
        p1.param("content_type", "sporder_payment_processing")
        p1.param("item_id", "close")
    }
}
