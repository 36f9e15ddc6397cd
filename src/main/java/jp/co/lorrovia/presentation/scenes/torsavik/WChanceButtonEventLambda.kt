/*
 * Stateless singleton that fills Firebase Analytics parameters for a tap on the double-chance
 * button.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object WChanceButtonEventLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.run {
            param("content_type", "torsavik")
            param("item_id", "torsavik_wchance_btn")
        }
    }
}
