/*
 * Stateless singleton that fills Firebase Analytics parameters for a tap on the point history
 * button.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object PointHistoryButtonEventLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.run {
            param("content_type", "torsavik")
            param("item_id", "torsavik_point_history_btn")
        }
    }
}
