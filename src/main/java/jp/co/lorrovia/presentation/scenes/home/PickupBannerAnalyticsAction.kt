/*
 * Fills Firebase parameters for a tapped pickup banner: the content type, the banner title as
 * item_id, its destination URL and its one-based position.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

internal class PickupBannerAnalyticsAction(
    private val item: PickupBannerItem,
    private val index: Int
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "home_pickup")
        // Null titles or URLs become empty strings, so every parameter is always set.
        builder.param("item_id", item.title.orEmpty())
        builder.param("url", item.destinationUrl.orEmpty())
        // Converts to one-based, e.g. index 2 is reported as "3".
        builder.param("index", (index + 1).toString())
    }
}
