/*
 * Fills analytics parameters for an other-feature button: a fixed content type and an item id
 * built from the feature title.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem

// HomeFragment class body lambdas

internal class FunctionsAnalyticsLambda(private val entity: OtherFeatureItem) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "functions")
        // For example, a title of Coupon yields functions_btn_Coupon.
        builder.param("item_id", String.format("functions_btn_%s", entity.title))
    }
}
