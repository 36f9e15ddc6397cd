/*
 * Fills an analytics event's parameters for a feature banner tap: a content type built from the
 * given suffix and a fixed item id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.ktx.ParametersBuilder

private const val KEY_CONTENT_TYPE = "content_type"

private const val VALUE_FORMAT_CONTENT_TYPE = "sporder_top_%s"

private const val KEY_ITEM_ID = "item_id"

private const val VALUE_ITEM_ID = "feature_bnr"

/**
 * 特設トップのアナリティクスを定義します。
 *
 * @param suffix content_typeのサフィックス
 */
internal class FeatureBannerAnalytics(private val suffix: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) = builder.run {
        // The suffix is only a format argument, so a suffix of abc yields sporder_top_abc.
        param(KEY_CONTENT_TYPE, String.format(VALUE_FORMAT_CONTENT_TYPE, suffix))
        param(KEY_ITEM_ID, VALUE_ITEM_ID)
    }
}
